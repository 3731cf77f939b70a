/*
 * Exposes the customer list as LiveData. It is queried once at construction, so observers keep the
 * same source across configuration changes.
 */
package com.gardevio.smartstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.gardevio.smartstore.model.CustomerModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;

import java.util.List;

public class CustomerViewModel extends ViewModel {
    private LiveData<List<CustomerModel>> customers;

    /**
     * Package-private; it is built through CustomerViewModelFactory.
     */
    CustomerViewModel(AppDatabase database) {
        customers = database.getCustomerDao().loadLiveCustomers();
    }

    public LiveData<List<CustomerModel>> getCustomers() {
        return customers;
    }
}
