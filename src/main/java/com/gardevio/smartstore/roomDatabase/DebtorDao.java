/*
 * Declares the debtor data operations: insert, update and delete of one DebtorModel, two
 * string-list reads, LiveData and one-shot reads by int id, a row count, a table-wide delete and a
 * lookup by debtor name.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;

import com.gardevio.smartstore.model.DebtorModel;

import java.util.List;

public interface DebtorDao {

    void insertDebtor(DebtorModel debtorModel);

    void deleteDebtor(DebtorModel debtorModel);

    void updateDebtor(DebtorModel debtorModel);

    List<String> loadStringDebtor();


    LiveData <List<DebtorModel>> loadDebtors();

    DebtorModel loadDebtorById(int id);

    LiveData<DebtorModel> loadLiveDebtorById(int id);

    int count();

    void deleteAll();

    List<String> SelectDebtorsinList();

    DebtorModel searchDebtorByName(String debtorName);

}
