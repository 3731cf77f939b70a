/*
 * Shows the current sale cart as cards and lets the user change it: a tap on a card opens a dialog
 * to delete the line or to add more pieces of it. Binding a row reloads that sale line from the
 * database on the disk executor and fills the views back on the main thread, so the text reflects
 * the stored line. Deleting a line queues a task that gives its pieces back to the store stock,
 * while adding pieces takes them from that stock first and refuses when too few remain. The mDb
 * field is set on each bind and reused by the dialog actions, and getSalesRecordModels turns the
 * current list into dated sale records.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.R;
import com.gardevio.smartstore.fragment.SalesFragment;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleProductsAdapter extends RecyclerView.Adapter<SaleProductsAdapter.ViewHolder>{

    /**
     * Set during each bind; the dialog actions below read it, and a card can only be tapped after
     * it has been bound.
     */
    private AppDatabase mDb;
    private Context mContext;
    private List<SaleModel> saleProducts;
    /**
     * Holds the price times stored quantity of whichever row finished binding most recently, not a
     * sum over the cart; getTotal returns it.
     */
    private double totalAmount;
    private int finalTotalAmount;
    public SaleProductsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_sale_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This list object is captured by the lambdas and dialog listeners below, which read and
        // change it directly rather than looking it up again.
        SaleModel saleProduct = saleProducts.get(position);
        mDb = AppDatabase.getInstance(mContext);

        AppExecutors.getInstance().diskIO().execute(() -> {

            // Looked up by the line's id so the row shows the stored name, image and price instead
            // of the in-memory values.
            SaleModel dbSaleProduct = AppDatabase.getInstance(mContext).getSalesDao().loadSaleProductById(saleProduct.getId());
            // A line deleted before the list refreshes is left as it is; the refresh removes its row.
            if (dbSaleProduct == null) {
                return;
            }

            // Views are written only on the main thread, after the disk read has finished.
            AppExecutors.getInstance().mainThread().execute(() -> {

                holder.imageView.setImageBitmap(ImageUtils.getProductImage(dbSaleProduct.getImagePath()));
                holder.nameView.setText(dbSaleProduct.getName());
                // Overwritten by each row as its lookup finishes, so the order of binds decides
                // what getTotal returns.
                totalAmount = dbSaleProduct.getSalePrice()*dbSaleProduct.getQuantity();
                holder.priceView.setText("Price: ₦" + dbSaleProduct.getSalePrice());
                // The row total multiplies the stored price by this list item's quantity; a price
                // of 250 with 3 pieces shows a total of 750.
                holder.amountView.setText("Total: ₦" + dbSaleProduct.getSalePrice()*saleProduct.getQuantity());
                holder.quantityView.setText(saleProduct.getQuantity() + "pcs");
            });
        });

        // A new listener is set on every bind, so a recycled card opens the dialog for the line it
        // currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(saleProduct.getName().toUpperCase());
                builder.setMessage("Select Option");

                builder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppExecutors.getInstance().diskIO().execute(() -> {

                            // The store product is found through the line's item id, not through
                            // the line's own id.
                            String itemId = saleProduct.getItemId();

                            // Return the removed quantity to the store stock
                            AppExecutors.getInstance().diskIO().execute(() -> {

                                StoreModel storeModel = mDb.getStoreDao().loadProductById(itemId);
                                // A product deleted from the store has no stock to take it back.
                                if (storeModel == null) {
                                    return;
                                }
                                // Example: a stock of 4 and a sale line of 3 pieces leaves 7 in
                                // stock after the delete.
                                storeModel.setQuantity(storeModel.getQuantity() + saleProduct.getQuantity());
                                mDb.getStoreDao().updateProduct(storeModel);

                                AppExecutors.getInstance().mainThread().execute(() -> {
                                    Toast.makeText(mContext, "QUANTITY UPDATED !!!", Toast.LENGTH_SHORT).show();
                                });
                            });

                            // The outer task does not wait for the stock task queued above; it
                            // deletes the sale line right after queuing it, and each task shows
                            // its own toast.
                            mDb.getSalesDao().deleteSaleProduct(saleProduct);
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                Toast.makeText(mContext, "PRODUCT REMOVED!!!", Toast.LENGTH_SHORT).show();
                            });
                        });
                    }
                });

                // Asks how many more, takes them off the product's stock and saves the line.
                builder.setPositiveButton("ADD QUANTITY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepts digits only; the value is read only when Done is pressed.
                        final EditText edittext = new EditText(mContext);
                        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                        alert.setView(edittext);
                        alert.setTitle("Sale Product Quantity");
                        alert.setMessage("Enter the quantity to add");
                        alert.setPositiveButton("Done", (dialogInterface, i) -> {
                            // An empty entry counts as 1, as in the first quantity dialog.
                            String text = edittext.getText().toString();
                            int more = text.isEmpty() ? 1 : Integer.parseInt(text);
                            // The stock check and both quantity changes run together on the disk
                            // executor after the dialog closes.
                            AppExecutors.getInstance().diskIO().execute(() -> {
                                StoreModel product = mDb.getStoreDao().loadProductById(saleProduct.getItemId());
                                // A missing product only shows a toast; neither the stock nor the
                                // sale line changes.
                                if (product == null) {
                                    AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,
                                            "Product not found", Toast.LENGTH_SHORT).show());
                                } else if (more <= product.getQuantity()) {
                                    // Example: with 5 in stock, adding 3 leaves 2 in stock and
                                    // raises the line by 3, while adding 7 is refused with "Only 5
                                    // Items Remain in the Stock".
                                    product.setQuantity(product.getQuantity() - more);
                                    mDb.getStoreDao().updateProduct(product);
                                    // The stock is written before the line's quantity grows; the
                                    // changed line is then handed to the static SalesFragment
                                    // handler from this disk thread.
                                    saleProduct.setQuantity(saleProduct.getQuantity() + more);
                                    SalesFragment.onUpdateSaleProductClicked(saleProduct);
                                } else {
                                    AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,
                                            "Only " + product.getQuantity() + " Items Remain in the Stock", Toast.LENGTH_SHORT).show());
                                }
                            });
                        });
                        alert.show();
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
        // A null list, before setSaleProducts is called, is shown as an empty cart.
        if (saleProducts == null) {
            return 0;
        }
        return saleProducts.size();
    }

    public List<SaleModel> getSaleProducts() {
        return saleProducts;
    }

    /**
     * One sales record per cart line, built when asked for, dated now.
     */
    public List<SalesRecordModel> getSalesRecordModels() {
        List<SalesRecordModel> salesRecordModels = new ArrayList<>();
        for (SaleModel saleProduct : saleProducts) {
            SalesRecordModel salesRecordModel = new SalesRecordModel();
            // cartID keeps the sale line's id, linking each record to the cart entry it came from.
            salesRecordModel.setCartID(saleProduct.getId());
            salesRecordModel.setCategory(saleProduct.getCategory());
            salesRecordModel.setName(saleProduct.getName());
            salesRecordModel.setQuantity(saleProduct.getQuantity());
            salesRecordModel.setSalePrice(saleProduct.getSalePrice());
            // Example: 2 pieces at 150 each give a totalsalePrice of 300.
            salesRecordModel.setTotalsalePrice(saleProduct.getSalePrice() * saleProduct.getQuantity());
            salesRecordModel.setImagePath(saleProduct.getImagePath());
            // Each record gets its own new Date, so records from one call may differ by a few
            // milliseconds.
            salesRecordModel.setDate(new Date());
            salesRecordModels.add(salesRecordModel);
        }
        return salesRecordModels;
    }

    public interface SaleProductClickListener {
        void onSaleProductClicked(SaleModel saleProduct);
    }

    public void setSaleProducts(List<SaleModel> saleProducts) {
        // Replaces the whole list and redraws every row; each rebind queries its line from the
        // database again.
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
