/*
 * Shows a list of products as rows, each with its image, name, price and stock count, and passes
 * the tapped product to a listener given at construction. The list stays empty until setProducts
 * supplies one. Each later setProducts call swaps the whole list and redraws every row. A tap is
 * mapped back to a product through the holder's current adapter position in that same list.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.R;
import com.gardevio.smartstore.model.Product;
import com.gardevio.smartstore.util.ImageUtils;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction and called for every row tap.
     */
    private final ProductClickListener mProductClickListener;
    /**
     * Null until setProducts is first called; the reference is kept as given, not copied.
     */
    private List<Product> products;

    public ProductsAdapter(Context mContext, ProductClickListener listener) {
        this.mContext = mContext;
        this.mProductClickListener = listener;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);
        // The bitmap comes from the product's image path on every bind rather than being kept in
        // the holder.
        holder.imageView.setImageBitmap(ImageUtils.getProductImage(product.getImagePath()));
        holder.nameView.setText(product.getName());
        holder.priceView.setText("Price: ₦" + product.getPrice());
        // A quantity of 12 is shown as "12pcs", with no space.
        holder.quantityView.setText(product.getQuantity() + "pcs");
    }

    @Override
    public int getItemCount() {
        // Before any list is set, RecyclerView is told there are no rows, so onBindViewHolder is
        // not reached with a null list.
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    private List<Product> getProducts() {
        return products;
    }

    public interface ProductClickListener {
        void onProductClicked(Product product);
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    /** ========================================================================================*
     *                                           ViewHolder
     **========================================================================================**/

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView quantityView;

        private ViewHolder(View itemView) {

            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            nameView = itemView.findViewById(R.id.name_view);
            priceView = itemView.findViewById(R.id.price_view);
            quantityView = itemView.findViewById(R.id.quantity_view);

            // The whole row is clickable; onClick below turns the tap into a product.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the holder's position at tap time, so it reads whatever product now sits at
            // that place in the list.
            Product product = getProducts().get(getAdapterPosition());
            mProductClickListener.onProductClicked(product);
        }
}
}
