package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.gardevio.smartstore.model.Product;
import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class ProductViewModel extends ViewModel {

    private LiveData<Product> product;

    /**
     * The factory passes its mProductId as categoryId, which is the key used by
     * loadLiveProductById.
     */
    ProductViewModel(AppDatabase database, String categoryId) {
        product = database.productDao().loadLiveProductById(categoryId);
    }

    public LiveData<Product> getProduct() {
        return product;
    }
}
