/*
 * Declares the Room queries and write operations on the Store table, which Room carries out from
 * the annotations. Writes use the plain Insert, Delete and Update operations, while reads return
 * lists, single models or a LiveData that updates on change.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.gardevio.smartstore.model.StoreModel;

import java.util.List;

@Dao
public interface StoreDao {

    @Insert
    void insertProduct(StoreModel ProductModel);

    @Delete
    void deleteProduct(StoreModel ProductModel);

    @Update
    void updateProduct(StoreModel ProductModel);

    @Query("SELECT * FROM Store")
    LiveData<List<StoreModel>> loadProducts();

    @Query("SELECT name FROM Store")
    List<String> loadproductsnames();

    @Query("SELECT * FROM Store WHERE category = :category")
    List<StoreModel> loadproductsbyCategory(String category);

    @Query("SELECT name FROM Store WHERE category = :category")
    List<String> loadproductsnamesByCategory(String category);

    @Query("SELECT * FROM Store")
    List<StoreModel> loadProductsModel();

    /**
     * Looks up by the productID key, as every caller passes a product id; null if none matches.
     */
    @Query("SELECT * FROM Store WHERE productID = :productId")
    StoreModel loadProductById(String productId);

    @Query("SELECT COUNT() FROM Store")
    int count();

    @Query("SELECT category FROM Store")
    List<String> loadcategoryname();

    /**
     * Matches on the itemId column rather than productID; the LiveData emits null while no row
     * matches.
     */
    @Query("SELECT * FROM Store WHERE itemId = :itemId ")
    LiveData<StoreModel> loadLiveProductById(String itemId);

    /**
     * Matches on the name column; returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM Store WHERE name = :name")
    StoreModel getItemWithId(String name);

    /**
     * The exact match repeats the searched name once per matching row, so the list size is the
     * number of matches.
     */
    @Query("SELECT name FROM Store WHERE name = :name")
    List<String> searchItemByName(String name);


}
