/*
 * Shows past sale lines in the same card layout as the cart, but read-only. A tap on a card offers
 * OK or VIEW, and VIEW opens the add-item form filled with the line's details, with its inputs and
 * category spinner disabled. Each bind reloads the line from the database on the disk executor and
 * writes the views on the main thread. The form's views and the dialog are held in adapter fields
 * that each VIEW press overwrites, and the CLOSE button dismisses the dialog last stored in
 * ourdialog. The category spinner is filled with the stored category names on the disk executor,
 * and its adapter and selection are set on the main thread once those names arrive.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class SaleRecordAdapter extends RecyclerView.Adapter<SaleRecordAdapter.ViewHolder>{

    /**
     * These form views are looked up again on every VIEW press, so they always point at the most
     * recently opened dialog.
     */
    CircleImageView addproduct_img, product_img;
    Context mContext;
    MaterialEditText mName;
    MaterialEditText mCategory;
    MaterialEditText mQuantity;
    MaterialEditText mSPrice;
    MaterialEditText mPPrice;
    ImageView mItemimgview;
    /**
     * Set on each bind and used by the VIEW dialog's category lookup, which can only run after a
     * bind.
     */
    AppDatabase mDb;
    Button mbtnSend, mbtnSave, mbtnDel;
    /**
     * Assigned from alert.show(); the CLOSE button reads it, and that button can only be pressed
     * once the dialog is showing.
     */
    AlertDialog ourdialog;
    Spinner spinner;


    private List<SaleModel> saleProducts;
    private double totalAmount;
    private int finalTotalAmount;

    public SaleRecordAdapter(Context mContext) {
        this.mContext = mContext;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_sale_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the dialog code below, which fills the form from this in-memory object
        // rather than from the database copy.
        SaleModel saleProduct = saleProducts.get(position);
        mDb = AppDatabase.getInstance(mContext);

        AppExecutors.getInstance().diskIO().execute(() -> {

            // Fetched by id so the row shows the stored name, image and price.
            SaleModel dbSaleProduct = AppDatabase.getInstance(mContext).getSalesDao().loadSaleProductById(saleProduct.getId());

            AppExecutors.getInstance().mainThread().execute(() -> {

                holder.imageView.setImageBitmap(ImageUtils.getProductImage(dbSaleProduct.getImagePath()));
                holder.nameView.setText(dbSaleProduct.getName());
                // Every bind overwrites this field, so getTotal reflects only the row that
                // finished binding last.
                totalAmount = dbSaleProduct.getSalePrice()*dbSaleProduct.getQuantity();
                holder.priceView.setText("Price: ₦" + dbSaleProduct.getSalePrice());
                // The total uses the stored price and this list item's quantity: 250 at 3 pieces
                // shows 750.
                holder.amountView.setText("Total: ₦" + dbSaleProduct.getSalePrice()*saleProduct.getQuantity());
                holder.quantityView.setText(saleProduct.getQuantity() + "pcs");
            });
        });

        // Replaced on every bind so a recycled card opens the dialog for its current line.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(saleProduct.getName().toUpperCase());
                builder.setMessage("Select Option");

                // OK only closes the dialog; its listener does nothing more.
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setPositiveButton("VIEW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                        alert.setTitle("UPDATE CUSTOMER");
                        alert.setMessage("Update Existing customer");

                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        // Reuses the add-item form layout; below, the save and add-image controls
                        // are hidden and the inputs locked, so the form only shows the line.
                        View view_layout = inflater.inflate(R.layout.view_addnewitem, null);

                        mPPrice = view_layout.findViewById(R.id.edtPPrice);
                        mSPrice = view_layout.findViewById(R.id.edtSPrice);
                        mbtnSend = view_layout.findViewById(R.id.btnAdd);
                        mName = view_layout.findViewById(R.id.edtName);
                        mCategory = view_layout.findViewById(R.id.edtCategoryName);
                        mQuantity = view_layout.findViewById(R.id.edtQuantity);
                        mbtnDel = view_layout.findViewById(R.id.btnDel);
                        mbtnSave = view_layout.findViewById(R.id.btnSave);
                        mItemimgview = view_layout.findViewById(R.id.Itemimgview);
                        product_img = view_layout.findViewById(R.id.ItemImage);
                        addproduct_img = view_layout.findViewById(R.id.AddItemImage);
                        spinner = view_layout.findViewById(R.id.spinner_category);

                        AppExecutors.getInstance().diskIO().execute(() -> {

                            // Names arrive in stored order, and whichever comes first becomes the
                            // entry the spinner will not let the user pick.
                            final List<String> categoryNames = mDb.getCategoryDao().loadStringCategory();

                            // The first entry is a placeholder and cannot be picked
                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                                    mContext, R.layout.spinner_item,R.id.tvCust, categoryNames
                            ){
                                @Override
                                public boolean isEnabled(int position) {
                                    if(position == 0){
                                        return false;
                                    }else{
                                        return true;
                                    }
                                }

                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    return super.getDropDownView(position, convertView, parent);
                                }
                            };

                            // Dropdown rows use the same item layout as the closed spinner.
                            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
                            // Views are touched on the main thread only.
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                spinner.setAdapter(spinnerAdapter);


                                DateFormat df = DateFormat.getDateTimeInstance();
                                String date = df.format(new Date());
                                // Selects the line's category by its index among the loaded names;
                                // when no name matches, getPosition gives -1.
                                spinner.setSelection(spinnerAdapter.getPosition(saleProduct.getCategory()));
                            });
                        });


                        // These lines run at once on the main thread, before the category task
                        // above finishes, so the spinner is disabled before its adapter is set.
                        spinner.setEnabled(false);
                        mItemimgview.setVisibility(View.VISIBLE);
                        addproduct_img.setVisibility(View.GONE);
                        product_img.setVisibility(View.GONE);
                        mbtnSave.setVisibility(View.GONE);
                        mbtnDel.setVisibility(View.VISIBLE);

                        mName.setEnabled(false);
                        mSPrice.setEnabled(false);
                        mPPrice.setEnabled(false);
                        mQuantity.setEnabled(false);

                        mName.setText(saleProduct.getName());
                        // The sale price is shown through its toString form.
                        mSPrice.setText(saleProduct.getSalePrice().toString());
                        // mPPrice is given price times quantity, so 150 at 2 pieces shows 300.
                        mPPrice.setText(String.valueOf(saleProduct.getSalePrice()*saleProduct.getQuantity()));
                        mQuantity.setText(String.valueOf(saleProduct.getQuantity()));

                        // The image comes from the line's stored path, shown in the large image
                        // view, while the two circular image views are hidden.
                        mItemimgview.setImageBitmap(ImageUtils.getProductImage(saleProduct.getImagePath()));

                        // The add button is relabelled CLOSE and only dismisses the dialog.
                        mbtnSend.setText("CLOSE");
                        mbtnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ourdialog.dismiss();
                            }
                        });

                        alert.setView(view_layout);
                        // show() both displays the dialog and returns it, so ourdialog is set
                        // before CLOSE can be pressed.
                        ourdialog = alert.show();
                    }
                });

                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Returns 0.0 until some row has finished binding.
     */
    public double getTotal(){
        return totalAmount;


    }

    @Override
    public int getItemCount() {
        // A null list, before setSaleProducts is called, shows no rows.
        if (saleProducts == null) {
            return 0;
        }
        return saleProducts.size();
    }

    public List<SaleModel> getSaleProducts() {
        return saleProducts;
    }

    public interface SaleProductClickListener {
        void onSaleProductClicked(SaleModel saleProduct);
    }

    public void setSaleProducts(List<SaleModel> saleProducts) {
        // Keeps the given list and rebinds every row, and each rebind reloads its line from the
        // database.
        this.saleProducts = saleProducts;
        notifyDataSetChanged();
    }

/** ========================================================================================*
 *                                           ViewHolder                                     *
 **========================================================================================**/

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView quantityView;
        TextView amountView;
        CardView cardView;

        private ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            nameView = itemView.findViewById(R.id.name_view);
            priceView = itemView.findViewById(R.id.price_view);
            quantityView = itemView.findViewById(R.id.quantity_view);
            amountView = itemView.findViewById(R.id.amount_view);
            cardView = itemView.findViewById(R.id.salescartcard);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SaleModel saleProduct = getSaleProducts().get(getAdapterPosition());
        }
    }
}
