/*
 * Holds a LiveData for one product looked up by its string id, set up once when
 * ProductViewModelFactory builds the view model.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.gardevio.smartstore.model.Product;
import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class ProductViewModel extends ViewModel {

    private LiveData<Product> product;

    /**
     * Package-private; it takes the product id that the factory carries.
     */
    ProductViewModel(AppDatabase database, String productId) {
        product = database.productDao().loadLiveProductById(productId);
    }

    public LiveData<Product> getProduct() {
        return product;
    }
}
