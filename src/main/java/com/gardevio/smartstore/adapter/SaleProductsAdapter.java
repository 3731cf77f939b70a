package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.R;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Shows cart items. Each row is reloaded from the sales table when bound. Tapping a card can
 * delete the item and return its quantity to store stock.
 */
public class SaleProductsAdapter extends RecyclerView.Adapter<SaleProductsAdapter.ViewHolder>{

    private AppDatabase mDb;
    private Context mContext;
    private List<SaleModel> saleProducts;
    private double totalAmount;
    private int finalTotalAmount;
    private List<SalesRecordModel> salesRecordModels = new List<SalesRecordModel>() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(Object o) {
            return false;
        }

        @Override
        public Iterator<SalesRecordModel> iterator() {
            return null;
        }

        @Override
        public Object[] toArray() {
            return new Object[0];
        }

        @Override
        public <T> T[] toArray(T[] ts) {
            return null;
        }

        @Override
        public boolean add(SalesRecordModel salesRecordModel) {
            return false;
        }

        @Override
        public boolean remove(Object o) {
            return false;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return false;
        }

        @Override
        public boolean addAll(Collection<? extends SalesRecordModel> collection) {
            return false;
        }

        @Override
        public boolean addAll(int i, Collection<? extends SalesRecordModel> collection) {
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return false;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return false;
        }

        @Override
        public void clear() {

        }

        @Override
        public SalesRecordModel get(int i) {
            return null;
        }

        @Override
        public SalesRecordModel set(int i, SalesRecordModel salesRecordModel) {
            return null;
        }

        @Override
        public void add(int i, SalesRecordModel salesRecordModel) {

        }

        @Override
        public SalesRecordModel remove(int i) {
            return null;
        }

        @Override
        public int indexOf(Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(Object o) {
            return 0;
        }

        @Override
        public ListIterator<SalesRecordModel> listIterator() {
            return null;
        }

        @Override
        public ListIterator<SalesRecordModel> listIterator(int i) {
            return null;
        }

        @Override
        public List<SalesRecordModel> subList(int i, int i1) {
            return null;
        }
    };

    public SaleProductsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_sale_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleModel saleProduct = saleProducts.get(position);
        // The delete handler below reads mDb, so it is set on every bind.
        mDb = AppDatabase.getInstance(mContext);

        // The Room query runs on the disk executor, and view updates are posted back to the main
        // thread.
        AppExecutors.getInstance().diskIO().execute(() -> {

            SaleModel dbSaleProduct = AppDatabase.getInstance(mContext).getSalesDao().loadSaleProductById(saleProduct.getId());

            AppExecutors.getInstance().mainThread().execute(() -> {

                holder.imageView.setImageBitmap(ImageUtils.getProductImage(dbSaleProduct.getImagePath()));
                holder.nameView.setText(dbSaleProduct.getName());
                // Every bind overwrites this field, so it holds the line total of the row that
                // finished binding last. For example, 200 × 3 gives 600.
                totalAmount = dbSaleProduct.getSalePrice()*dbSaleProduct.getQuantity();
                holder.priceView.setText(String.valueOf("Price: ₦" + dbSaleProduct.getSalePrice()));
                // Uses the price from the database and the quantity from the list item. A price of
                // 150 and a quantity of 4 show a total of 600.
                holder.amountView.setText(String.valueOf("Total: ₦" + dbSaleProduct.getSalePrice()*saleProduct.getQuantity()));
                holder.quantityView.setText(String.valueOf(saleProduct.getQuantity() + "pcs"));

                // Any exception while building the record is shown as a toast, so the bind still
                // finishes.
                try {

                    SalesRecordModel salesRecordModel = new SalesRecordModel();
                    salesRecordModel.setCartID(saleProduct.getId());
                    salesRecordModel.setCategory(saleProduct.getCategory());
                    salesRecordModel.setName(saleProduct.getName());
                    salesRecordModel.setQuantity(saleProduct.getQuantity());
                    salesRecordModel.setSalePrice(saleProduct.getSalePrice());
                    // Takes its values from the list item, not the database row. The record is
                    // dated when the row is bound, not when the sale happens.
                    double totalsalePrice = saleProduct.getSalePrice()*saleProduct.getQuantity();
                    salesRecordModel.setTotalsalePrice(totalsalePrice);
                    salesRecordModel.setImagePath(saleProduct.getImagePath());
                    salesRecordModel.setDate(new Date());
                    this.salesRecordModels.add(salesRecordModel);

                }catch (Exception e) {
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        // The listener is replaced on every bind, so a recycled card acts on the item it currently
        // shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // toUpperCase() uses the device's default locale.
                builder.setTitle(saleProduct.getName().toUpperCase());
                builder.setMessage("Select Option");

                builder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Database work must stay off the main thread, and the toasts are posted
                        // back to it.
                        AppExecutors.getInstance().diskIO().execute(() -> {

                            SaleModel saleproductmodel = saleProduct;
                            String itemId = saleproductmodel.getItemId();

                            // Return the removed quantity to the store stock
                            AppExecutors.getInstance().diskIO().execute(() -> {

                                // Stock goes up by the quantity of the in-memory cart item, which
                                // is not re-read from the database. For example, stock 10 plus 3
                                // in the cart becomes 13.
                                StoreModel storeModel = mDb.getStoreDao().loadProductById(itemId);
                                storeModel.setQuantity(storeModel.getQuantity() + saleproductmodel.getQuantity());
                                mDb.getStoreDao().updateProduct(storeModel);

                                AppExecutors.getInstance().mainThread().execute(() -> {
                                    Toast.makeText(mContext, "QUANTITY UPDATED !!!", Toast.LENGTH_SHORT).show();
                                });
                            });

                            // Deletes the row passed in, which is the item captured when this card
                            // was bound.
                            mDb.getSalesDao().deleteSaleProduct(saleProduct);
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                Toast.makeText(mContext, "PRODUCT REMOVED!!!", Toast.LENGTH_SHORT).show();
                            });
                        });
                    }
                });

                builder.setPositiveButton("ADD QUANTITY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Returns the line total of the last bound row.
     */
    public double gettotal(){
        return totalAmount;


    }

    @Override
    public int getItemCount() {
        // The list is null until setSaleProducts is called, so no rows are drawn.
        if (saleProducts == null) {
            return 0;
        }
        return saleProducts.size();
    }

    public List<SaleModel> getSaleProducts() {
        return saleProducts;
    }

    public List<SalesRecordModel> getSalesRecordModels() {
        return salesRecordModels;
    }

    public interface SaleProductClickListener {
        void onSaleProductClicked(SaleModel saleProduct);
    }

    /**
     * Keeps the given reference and redraws all rows. Each visible row then runs its own database
     * load.
     */
    public void setSaleProducts(List<SaleModel> saleProducts) {
        this.saleProducts = saleProducts;
        notifyDataSetChanged();
    }

    /**
     * Rows are drawn from saleProducts, but this still forces a full rebind, and every rebind runs
     * the record-building step in onBindViewHolder again.
     */
    public void setSalesRecordModels(List<SalesRecordModel> salesRecordModels) {
        this.salesRecordModels = salesRecordModels;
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
            SaleModel saleProduct = (SaleModel) getSaleProducts().get(getAdapterPosition());
        }
    }
}
