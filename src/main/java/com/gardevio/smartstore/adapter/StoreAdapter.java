/*
 * Shows stored products as cards in a RecyclerView and lets the user delete or edit each one
 * through dialogs. Tapping a card opens an option dialog. DELETE removes the product at once.
 * VIEW/UPDATE opens the shared add-item form in read-only mode, where an UPDATE button unlocks the
 * fields for editing and Save writes them back. All database work runs on the disk executor, and
 * results are posted to the main thread as toasts. The form widgets and the open form dialog are
 * kept in adapter fields. No rows appear until setProducts supplies a list.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.fragment.StoreFragment;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;
import com.gardevio.smartstore.util.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private List<StoreModel> storeitems;
    Context mContext;
    /**
     * The form widgets are adapter fields, not per-row state. Each VIEW/UPDATE reassigns them, so
     * the UPDATE, Save and Delete listeners always act on the most recently inflated form.
     */
    CircleImageView product_img, addproduct_img;
    AppDatabase mDb;
    /**
     * Set when the form dialog is shown. Save and Delete dismiss the form through this field after
     * queueing their database work.
     */
    AlertDialog ourdialog;
    Button mbtnSend, mbtnSave, mbtnDel;
    MaterialEditText mName, mQuantity, mPPrice, mSPrice, mCategory;
    ImageView mItemimgview;
    Spinner spinner;
    /** Takes the edit form's photo, so that its result comes back to the fragment. */
    private final StoreFragment fragment;

    /**
     * The product list starts null, so getItemCount returns 0 until setProducts is called.
     */
    public StoreAdapter(Context context, StoreFragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The model object is captured by the click listeners below, so the dialogs act on this
        // product even if the row is later rebound to another position.
        final StoreModel storeitem = storeitems.get(position);

        // The database handle is fetched on every bind and is shared by all dialog actions that
        // follow.
        mDb = AppDatabase.getInstance(mContext);

        // Set values
        holder.mTvCategory.setText(storeitem.getCategory());
        holder.mTvName.setText(storeitem.getName());
        // Prices are shown after the naira sign. A Double purchase price of 1500.0 reads "P Price:
        // ₦ 1500.0", because the value is concatenated unformatted.
        holder.mTvPPrice.setText("P Price: \u20A6" + " " + storeitem.getPurchasePrice());
        holder.mTvSPrice.setText("Price: \u20A6" + " " + storeitem.getSalePrice());
        // A quantity of zero or below shows "Out of Stock" instead of a number.
        if (storeitem.getQuantity() > 0) {
            holder.mTvQuantity.setText("Qty: " + storeitem.getQuantity());
        } else {
            holder.mTvQuantity.setText("Out of Stock");
        }
        // The image is cleared explicitly when there is no path; otherwise a recycled row would
        // keep the previous product's picture.
        if (storeitem.getImagePath() != null) {
            holder.imageView.setImageBitmap(ImageUtils.getProductImage(storeitem.getImagePath()));
        } else {
            holder.imageView.setImageDrawable(null);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(storeitem.getName().toUpperCase());
                builder.setMessage("Select Option");
                // DELETE acts without further confirmation. The delete runs on the disk executor,
                // and only the toast is posted back to the main thread.
                builder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AppExecutors.getInstance().diskIO().execute(() -> {
                            mDb.getStoreDao().deleteProduct(storeitem);
                            AppExecutors.getInstance().mainThread().execute(
                                    () -> Toast.makeText(mContext, "PRODUCT DELETED!!!",
                                            Toast.LENGTH_SHORT).show());
                        });

                    }
                });
                builder.setPositiveButton("VIEW/UPDATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("UPDATE CUSTOMER");
                        builder.setMessage("Update Existing customer");

                        // Inflated with a null root because the view becomes the dialog's content
                        // rather than a child of an existing parent.
                        final View update_layout = LayoutInflater.from(mContext).inflate(R.layout.view_addnewitem, null);

                        mPPrice = update_layout.findViewById(R.id.edtPPrice);
                        mSPrice = update_layout.findViewById(R.id.edtSPrice);
                        mbtnSend = update_layout.findViewById(R.id.btnAdd);
                        mName = update_layout.findViewById(R.id.edtName);
                        mCategory = update_layout.findViewById(R.id.edtCategoryName);
                        mQuantity = update_layout.findViewById(R.id.edtQuantity);
                        mbtnDel = update_layout.findViewById(R.id.btnDel);
                        mbtnSave = update_layout.findViewById(R.id.btnSave);
                        mItemimgview = update_layout.findViewById(R.id.Itemimgview);
                        product_img = update_layout.findViewById(R.id.ItemImage);
                        addproduct_img = update_layout.findViewById(R.id.AddItemImage);
                        spinner = update_layout.findViewById(R.id.spinner_category);
                        // The fragment supplies the photo picker listener and keeps the chosen
                        // photo itself; Save reads it back through fragment.getPhoto().
                        addproduct_img.setOnClickListener(fragment.photoChoice(product_img));

                        // The categories are queried and the spinner adapter is built off the main
                        // thread. Attaching the adapter and selecting the category are then posted
                        // to the main thread, since only that thread may touch the views.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            List<String> categoryList = mDb.getCategoryDao().loadStringCategory();
                            // Initialize ArrayAdapter to handle output for the Spinners
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item,
                                    R.id.tvCust, categoryList) {
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    return super.getDropDownView(position, convertView, parent);
                                }

                                // The first entry can't be picked
                                @Override
                                public boolean isEnabled(int position) {
                                    if (position == 0) {
                                        return false;
                                    } else {
                                        return true;
                                    }
                                }
                            };
                            adapter.setDropDownViewResource(R.layout.spinner_item);
                            // Views are touched on the main thread only.
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                spinner.setAdapter(adapter);
                                DateFormat.getDateTimeInstance().format(new Date());
                                // The spinner is matched to the product's category by text. This
                                // runs after the adapter is set, because before that there are no
                                // entries to select.
                                spinner.setSelection(adapter.getPosition(storeitem.getCategory()));
                            });
                        });

                        // The form opens in view mode: the fields are disabled, Delete is shown
                        // and Save is hidden. The spinner stays disabled even after UPDATE,
                        // because only the four text fields are re-enabled, and Save never writes
                        // the category.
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
                        mName.setText(storeitem.getName());
                        mSPrice.setText(storeitem.getSalePrice().toString());
                        mPPrice.setText(storeitem.getPurchasePrice().toString());
                        mQuantity.setText(String.valueOf(storeitem.getQuantity()));
                        if (storeitem.getImagePath() != null) {
                            mItemimgview.setImageBitmap(ImageUtils.getProductImage(storeitem.getImagePath()));
                        }

                        // The add button is relabelled and reused as a mode switch. Pressing it
                        // hides itself and Delete, and shows Save and the photo picker.
                        mbtnSend.setText("UPDATE");
                        mbtnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mbtnSend.setVisibility(View.GONE);
                                mbtnSave.setVisibility(View.VISIBLE);
                                mbtnDel.setVisibility(View.GONE);
                                addproduct_img.setVisibility(View.VISIBLE);
                                mName.setEnabled(true);
                                mSPrice.setEnabled(true);
                                mPPrice.setEnabled(true);
                                mQuantity.setEnabled(true);

                            }
                        });

                        mbtnSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Empty or non-numeric input makes parseDouble or parseInt throw,
                                // and the catch shows the exception as a toast while the dialog
                                // stays open. Setters that already ran keep their new values on
                                // the in-memory model. For example, with a valid name and prices
                                // but quantity "abc", the name and both prices are changed on
                                // storeitem, but nothing is written to the database.
                                try {

                                    storeitem.setName(mName.getText().toString());
                                    storeitem.setSalePrice(Double.parseDouble(mSPrice.getText().toString()));
                                    storeitem.setPurchasePrice(Double.parseDouble(mPPrice.getText().toString()));
                                    storeitem.setQuantity(Integer.parseInt(mQuantity.getText().toString()));
                                    // The stored image is replaced only when the fragment holds a
                                    // new photo. The saved file is keyed by the name as currently
                                    // typed.
                                    if (fragment.getPhoto() != null) {
                                        storeitem.setImagePath(ImageUtils.saveProductImage(mContext, mName.getText().toString(), fragment.getPhoto()));
                                    }

                                    AppExecutors.getInstance().diskIO().execute(() -> {
                                        mDb.getStoreDao().updateProduct(storeitem);
                                        AppExecutors.getInstance().mainThread().execute(
                                                () -> Toast.makeText(mContext, "PRODUCT UPDATED!!!",
                                                        Toast.LENGTH_SHORT).show());
                                    });

                                    // The dialog is dismissed right after the update is queued,
                                    // not after it completes, so the toast may appear after the
                                    // form has closed.
                                    if (ourdialog.isShowing()) {
                                        ourdialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                        // Performs the same delete as the option dialog's DELETE, and also closes
                        // the form.
                        mbtnDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {

                                    AppExecutors.getInstance().diskIO().execute(() -> {
                                        mDb.getStoreDao().deleteProduct(storeitem);
                                        AppExecutors.getInstance().mainThread().execute(
                                                () -> Toast.makeText(mContext, "PRODUCT DELETED!!!",
                                                        Toast.LENGTH_SHORT).show());
                                    });

                                    if (ourdialog.isShowing()) {
                                        ourdialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                        builder.setView(update_layout);
                        ourdialog = builder.show();


                    }
                });
                builder.create();
                builder.show();

            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 while no list has been supplied, so the RecyclerView can lay out before
        // setProducts is called.
        if (storeitems == null) return 0;
        return storeitems.size();
    }

    private List<StoreModel> getProducts() {
        return storeitems;
    }

    /**
     * Replaces the list reference without copying it, and rebinds every visible row through
     * notifyDataSetChanged, since no item-level change is computed.
     */
    public void setProducts(List<StoreModel> productListEntries) {
        storeitems = productListEntries;
        notifyDataSetChanged();
    }

    public interface ProductClickListener {
        void onProductClicked(StoreModel product);
    }

    /**
     * Caches the card's views once per holder, so that binding only sets text, images and the card
     * click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvName;
        TextView mTvCategory;
        TextView mTvPPrice;
        TextView mTvSPrice;
        TextView mTvQuantity;
        CircleImageView imageView;
        CardView cardView;
        private ItemClickListener itemClickListener;


        private ViewHolder(View itemView) {
            super(itemView);

            mTvName = itemView.findViewById(R.id.txt_name);
            mTvCategory = itemView.findViewById(R.id.txt_category);
            mTvPPrice = itemView.findViewById(R.id.txt_pprice);
            mTvSPrice = itemView.findViewById(R.id.txt_sprice);
            mTvQuantity = itemView.findViewById(R.id.txt_quantity);
            imageView = itemView.findViewById(R.id.itemImageView);
            cardView = itemView.findViewById(R.id.mcarditems);

        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onClick(v, getAdapterPosition(), false);
        }

    }

}
