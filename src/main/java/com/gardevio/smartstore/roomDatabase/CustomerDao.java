/*
 * Declares the customer data operations: insert, update and delete of one CustomerModel, one-shot
 * and LiveData reads of all customers or of one customer found by phone string, a name list, and a
 * row count.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;

import com.gardevio.smartstore.model.CustomerModel;

import java.util.List;

public interface CustomerDao {

    void insertCustomers(CustomerModel customer);

    void deleteCustomers(CustomerModel customer);

    void updateCustomers(CustomerModel customer);

    LiveData <List<CustomerModel>> loadLiveCustomers();

    List<String> loadCustomername();


    List<CustomerModel> loadCustomers();

    CustomerModel loadCustomersById(String customerPhone);

    LiveData<CustomerModel> loadLiveCustomersById(String customerPhone);

    int count();

}
