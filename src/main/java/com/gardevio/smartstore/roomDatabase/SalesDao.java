/*
 * Declares the Room operations on the SoldItems table, where each row is one sold line item tied
 * to a sale through salesID and to a product through itemId. Rows whose salesID is 0 form the
 * current cart: loadCartSaleProducts watches them and deleteCart removes them. LiveData readers
 * re-run whenever the table changes, while the list and count readers run once on the calling
 * thread.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardevio.smartstore.model.SaleModel;

import java.util.List;

@Dao
public interface SalesDao {
    /**
     * Returns the new row id; a clash with a unique key aborts this insert and throws instead of
     * overwriting the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertSaleProduct(SaleModel saleProduct);
    @Delete
    void deleteSaleProduct(SaleModel saleProduct);
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateSaleProduct(SaleModel saleProduct);
    /**
     * Only rows with salesID exactly 0 go; rows of finished sales and rows with a NULL salesID
     * stay.
     */
    @Query("DELETE FROM SoldItems WHERE salesID = 0")
    void deleteCart();
    @Query("SELECT * FROM SoldItems ORDER By salesID")
    LiveData<List<SaleModel>> loadSaleProducts();
    @Query("SELECT * FROM SoldItems ORDER By salesID")
    List<SaleModel> loadSaleProductsmodel();
    @Query("SELECT * FROM SoldItems WHERE salesID = 0 ORDER By id")
    LiveData<List<SaleModel>> loadCartSaleProducts();
    @Query("SELECT * FROM SoldItems WHERE itemId=:id ORDER By id")
    List<SaleModel> loadProductSaleProducts(String id);
    @Query("SELECT * FROM SoldItems WHERE salesID=:id ORDER By id")
    List<SaleModel> loadSaleSaleProducts(int id);
    @Query("SELECT * FROM SoldItems WHERE id = :id")
    SaleModel  loadSaleProductById(int id);
    @Query("SELECT COUNT() FROM SoldItems")
    int count();
    @Query("SELECT COUNT() FROM SoldItems WHERE itemId = :itemId")
    int productCount(String itemId);
    @Query("SELECT COUNT() FROM SoldItems WHERE  itemId = :itemId")
    int saleCount(String itemId);
}
