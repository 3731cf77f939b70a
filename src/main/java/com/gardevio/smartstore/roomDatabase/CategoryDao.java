/*
 * Declares the Room queries for the category table. Room supplies the implementation. Methods
 * returning LiveData run in the background and re-emit whenever Categoryitems1 changes. The other
 * methods run synchronously, so with the database built without main-thread queries they must be
 * called off the UI thread. Lists are ordered by categoryID, which is creation order because the
 * ids come from AUTOINCREMENT.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardevio.smartstore.model.CategoryModel;

import java.util.List;

@Dao
public interface CategoryDao {

    /**
     * Observable full list; each insert, update or delete on the table triggers a new emission.
     */
    @Query("SELECT * FROM Categoryitems1 ORDER BY categoryID")
    LiveData<List<CategoryModel>> loadCategory();

    /**
     * Returns only the name column as plain strings, ordered like loadCategory, for example to
     * fill a picker.
     */
    @Query("SELECT categorName FROM Categoryitems1 ORDER BY categoryID")
    List<String> SelectCategoriesinList();

    @Query("SELECT categorName FROM Categoryitems1 ORDER BY categoryID")
    List<String> loadStringCategory();

    /**
     * Emits null while no row has the id, and emits the row again after any change to the table.
     */
    @Query("SELECT * FROM Categoryitems1 WHERE categoryID = :id")
    LiveData<CategoryModel> loadLiveCategoryById(int id);


    @Query("SELECT * FROM Categoryitems1 WHERE categoryID = :id")
    CategoryModel loadCategoryById(int id);

    /**
     * Exact, case-sensitive match on the name. LIMIT 1 returns the row found first when names
     * repeat, and the result is null when no row matches.
     */
    @Query("SELECT * FROM Categoryitems1 WHERE categorName = :name LIMIT 1")
    CategoryModel searchCategoryByName(String name);


    /**
     * REPLACE with id 0 inserts a new row with a fresh id. With the id of an existing row, that
     * row is deleted and rewritten with the new name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(CategoryModel category);

    /**
     * Deletes by primary key only, so the passed object needs just the right categoryID; if no row
     * has it, nothing changes.
     */
    @Delete
    void deleteCategory(CategoryModel category);

    @Query("SELECT COUNT(*) FROM Categoryitems1")
    int count();

    @Query("DELETE FROM Categoryitems1")
    public void deleteAll();

    /**
     * Updates the row whose categoryID matches; an object whose id is absent changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateCategory(CategoryModel category);

}
