/*
 * Passes the database into CustomerViewModel, whose constructor takes an argument the default
 * factory cannot supply.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class CustomerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppDatabase mDb;

    public CustomerViewModelFactory(AppDatabase database) {
        mDb = database;
    }

    /**
     * Returns a CustomerViewModel whatever modelClass is given.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new CustomerViewModel(mDb);
    }
}
