/*
 * Room entity for the Categoryitems1 table, holding a category name and an integer key that the
 * database generates. Room builds instances through the empty constructor and fills them through
 * the setters.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Categoryitems1")
public class CategoryModel {

    @ColumnInfo (name = "categorName")
    private String categorName ;

    /**
     * An id left at 0 counts as unset on insert, so SQLite assigns the next AUTOINCREMENT value.
     */
    @PrimaryKey (autoGenerate = true)
    @NonNull
    @ColumnInfo (name = "categoryID")
    private int categoryID;


    public CategoryModel() {
    }

    public String getCategorName() {
        return categorName;
    }

    public void setCategorName(String categorName) {
        this.categorName = categorName;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int id) {
        this.categoryID = id;
    }


}
