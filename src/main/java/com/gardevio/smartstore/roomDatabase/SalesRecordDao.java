/*
 * Declares the Room operations on the sales_records table, one row per sale, plus two reads of the
 * soldItems table. One read joins each record to the items whose salesID equals its id and filters
 * records by a LIKE pattern on dateString; the other searches item names by substring. LiveData
 * readers re-run when their tables change, while the list, lookup and count readers run once on
 * the calling thread.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardevio.smartstore.model.SalesRecordModel;

import java.util.List;

@Dao
public interface SalesRecordDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertSalesRecord(SalesRecordModel salesRecordModel);

    /**
     * Inserts the whole list in one call; a key clash on any element aborts that element with an
     * exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertallSalesRecord(List<SalesRecordModel> salesRecordModel);
    @Delete
    void deleteSalesRecord(SalesRecordModel salesRecordModel);
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateSalesRecord(SalesRecordModel salesRecordModel);

    @Query("DELETE  FROM sales_records")
    void deleteall();
    @Query("SELECT * FROM sales_records ORDER By id DESC")
    LiveData<List<SalesRecordModel>> loadSalesRecord();
    @Query("SELECT * FROM sales_records ORDER By id DESC")
    List<SalesRecordModel> loadSalesRecordModel();

    /**
     * The argument is matched as a LIKE pattern against the type column; rows sort newest id
     * first, so among several matches the one with the highest id is delivered.
     */
    @Query("SELECT * FROM sales_records WHERE type LIKE  :id ORDER By id DESC")
    LiveData<SalesRecordModel> loadLiveSalesRecordById(String id);

    @Query("SELECT * FROM sales_records WHERE id = :id")
    SalesRecordModel loadSalesRecordById(int id);

    @Query("SELECT * FROM sales_records WHERE id = :id limit 1")
    SalesRecordModel getSalesRecordwithId(int id);

    /**
     * The date argument is used as a LIKE pattern, so wildcards must come from the caller; an item
     * name appears once for each matching item row.
     */
    @Query("SELECT soldItems.name FROM sales_records INNER JOIN soldItems ON sales_records.id = soldItems.salesID WHERE sales_records.dateString LIKE :date")
    List<String> loadsoldproductsnames(String date);

    /**
     * The search text is wrapped in % on both sides, so it matches anywhere in the name; any % or
     * _ inside the text also acts as a wildcard.
     */
    @Query("SELECT name FROM soldItems WHERE name LIKE '%' || :searchString || '%'")
    List<String> searchItemByName(String searchString);

    @Query("SELECT COUNT() FROM sales_records")
    int count();
}
