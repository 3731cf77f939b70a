package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.gardevio.smartstore.model.Product;

@Dao
public interface ProductDao {

    /**
     * The LiveData re-queries whenever the product table changes and emits null if no row matches.
     */
    @Query("SELECT * FROM product WHERE id = :id")
    LiveData<Product> loadLiveProductById(String id);
}
