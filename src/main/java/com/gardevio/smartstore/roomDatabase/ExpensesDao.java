/*
 * Declares Room operations on the expenses table for ExpensesModel: single-row insert, delete and
 * update, a full wipe, reads of all rows or one row by id, single-column lists and a row count.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.gardevio.smartstore.model.ExpensesModel;

import java.util.List;

@Dao
public interface ExpensesDao {

    @Insert
    void insertExpenses(ExpensesModel expensesModel);

    @Delete
    void deleteExpenses(ExpensesModel expensesModel);

    @Update
    void updateExpenses(ExpensesModel expensesModel);

    @Query("DELETE FROM expenses")
    void deleteAll();

    /**
     * Room runs this query again whenever the expenses table changes.
     */
    @Query("SELECT * FROM expenses")
    LiveData<List<ExpensesModel>> loadexpenses();

    @Query("SELECT * FROM expenses WHERE id = :expensesId")
    ExpensesModel loadExpensesById(int expensesId);

    @Query("Select * From expenses Where id = :expensesId")
    LiveData<ExpensesModel> loadLiveExpensesById(int expensesId);

    /**
     * Same query as loadExpensesById; it returns the row with that id, or null when none exists.
     */
    @Query("Select * From expenses Where id = :expensesId")
    ExpensesModel searchExpensesById(int expensesId);

    @Query("SELECT purpose FROM expenses")
    List<String> SelectpurposeinList();

    @Query("SELECT amount FROM expenses")
    List<String> loadamount();

    @Query("SELECT COUNT() FROM expenses")
    int count();
}
