/*
 * Gathers seven LiveData queries for the main screens: categories, customers, store products,
 * expenses, debtors, sale products and sales records. Each one is set up once in the constructor
 * and returned unchanged by its getter. A view model kept across configuration changes therefore
 * hands out the same LiveData objects, and observers reattach to the same sources instead of new
 * ones.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.model.CustomerModel;
import com.gardevio.smartstore.model.DebtorModel;
import com.gardevio.smartstore.model.ExpensesModel;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;

import java.util.List;

public class MainViewModel extends ViewModel {

    private LiveData<List<CategoryModel>> categories;
    private LiveData<List<StoreModel>> storeProducts;
    private LiveData<List<CustomerModel>> customers;
    private LiveData<List<ExpensesModel>> expenses;
    private LiveData<List<DebtorModel>> debtors;
    private LiveData<List<SaleModel>> saleProducts;
    private LiveData<List<SalesRecordModel>> salesRecord;

    /**
     * Built only through MainViewModelFactory. It just sets up the LiveData sources, and no getter
     * starts a fresh query.
     */
    MainViewModel(AppDatabase database) {
        categories = database.getCategoryDao().loadCategory();
        customers = database.getCustomerDao().loadLiveCustomers();
        storeProducts = database.getStoreDao().loadProducts();
        expenses = database.getExpensesDao().loadexpenses();
        debtors = database.getDebtorDao().loadDebtors();
        saleProducts = database.getSalesDao().loadSaleProducts();
        salesRecord = database.getSalesRecordDao().loadSalesRecord();
    }

    /**
     * Every getter returns the same instance on each call, so observing twice adds two observers
     * to one source rather than creating a second query.
     */
    public LiveData<List<CategoryModel>> getCategories() {
        return categories;
    }

    public LiveData<List<StoreModel>> getStoreProducts() {
        return storeProducts;
    }

    public LiveData<List<CustomerModel>> getCustomers() {
        return customers;
    }

    public LiveData<List<ExpensesModel>> getExpenses() {
        return expenses;
    }

    public LiveData<List<DebtorModel>> getDebtors() {
        return debtors;
    }

    public LiveData<List<SaleModel>> getSaleProducts() {
        return saleProducts;
    }

    public LiveData<List<SalesRecordModel>> getSalesRecord() {
        return salesRecord;
    }
}
