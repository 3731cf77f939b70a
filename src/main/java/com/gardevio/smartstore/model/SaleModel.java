package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SoldItems")
public class SaleModel {

    @ColumnInfo (name = "category")
    private String category;

    @ColumnInfo (name = "name")
    private String name;

    /**
     * Boxed Double, so a line can be stored without a price and read back as null.
     */
    @ColumnInfo (name = "salePrice")
    private Double salePrice;

    @ColumnInfo (name = "imagePath")
    private String imagePath;

    /**
     * Primitive, so an unset quantity is 0 rather than null.
     */
    @ColumnInfo (name = "quantity")
    private int quantity;

    @ColumnInfo (name = "itemId")
    private String itemId;

    /**
     * 0 marks a cart line; null and other values are not part of the cart.
     */
    @ColumnInfo (name = "salesID")
    private Integer salesID;

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign the next
     * one, so new lines can keep the default 0.
     */
    @PrimaryKey (autoGenerate = true)
    @NonNull
    @ColumnInfo (name = "id")
    private int id;


    public SaleModel() {
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns Integer, so callers comparing it with 0 must handle null first or the unboxing
     * throws.
     */
    public Integer getSalesID() {
        return salesID;
    }

    public void setSalesID(Integer salesID) {
        this.salesID = salesID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
