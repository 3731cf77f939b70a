/*
 * Carries the database and product id into ProductViewModel, whose constructor the default
 * no-argument factory cannot call.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class ProductViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final AppDatabase mDb;
    private final String mProductId;

    public ProductViewModelFactory(AppDatabase mDb, String mProductId) {
        this.mDb = mDb;
        this.mProductId = mProductId;
    }

    /**
     * Returns a new ProductViewModel whatever modelClass is given. The unchecked cast fails at the
     * caller for any other type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ProductViewModel(mDb, mProductId);
    }
}
