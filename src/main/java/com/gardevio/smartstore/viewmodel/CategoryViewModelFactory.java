/*
 * Supplies the database and category id that CategoryViewModel's constructor needs, which the
 * default no-argument factory cannot pass.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class CategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppDatabase mDb;
    private final int mCategoryId;

    public CategoryViewModelFactory(AppDatabase database, int categoryId) {
        mDb = database;
        mCategoryId = categoryId;
    }

    /**
     * Ignores modelClass and always builds a CategoryViewModel. The unchecked cast fails at the
     * caller if any other class is asked for.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new CategoryViewModel(mDb, mCategoryId);
    }
}
