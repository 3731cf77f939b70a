/*
 * Hands the database to MainViewModel's package-private constructor. create ignores modelClass, so
 * the factory only suits requests for MainViewModel.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardevio.smartstore.roomDatabase.AppDatabase;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final AppDatabase mDb;

    public MainViewModelFactory(AppDatabase database) {
        mDb = database;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new MainViewModel(mDb);
    }
}
