/*
 * Holds two LiveData queries for category screens: one category by id and the full category list.
 * Both are set up once, when the factory builds the view model.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private LiveData<CategoryModel> categoryModelLiveData;
    private LiveData<List<CategoryModel>> categories;

    /**
     * The constructor is package-private, so CategoryViewModelFactory is how it gets its database
     * and id.
     */
    CategoryViewModel(AppDatabase database, int categoryId) {
        categoryModelLiveData = database.getCategoryDao().loadLiveCategoryById(categoryId);
        categories = database.getCategoryDao().loadCategory();
    }

    public LiveData<CategoryModel> getCategory() {
        return categoryModelLiveData;
    }

    public LiveData<List<CategoryModel>> getCategories() {
        return categories;
    }
}
