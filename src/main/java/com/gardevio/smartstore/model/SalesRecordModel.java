package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "SalesRecord")
public class SalesRecordModel {

    @ColumnInfo (name = "category")
    private String category;

    @ColumnInfo (name = "name")
    private String name;

    @ColumnInfo (name = "salePrice")
    private Double salePrice;

    /**
     * A column of its own: nothing here derives it from salePrice and quantity, so it holds
     * whatever the caller set; for example it is 2.5 for unit price 1.25 and quantity 2 only if
     * the caller computed that.
     */
    @ColumnInfo (name = "totalsalePrice")
    private Double totalsalePrice;

    @ColumnInfo (name = "imagePath")
    private String imagePath;

    @ColumnInfo (name = "quantity")
    private int quantity;

    @ColumnInfo (name = "itemId")
    private String itemId;

    /**
     * Boxed, so a record can carry no cart id and read back as null.
     */
    @ColumnInfo (name = "cartID")
    private Integer cartID;

    /**
     * Room treats 0 as unset on insert and lets SQLite assign the id.
     */
    @PrimaryKey (autoGenerate = true)
    @NonNull
    @ColumnInfo (name = "id")
    private int id;

    /**
     * Stored as milliseconds since the epoch through DateConverter.
     */
    @ColumnInfo (name = "date")
    private Date date;


    public SalesRecordModel() {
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

    public Double getTotalsalePrice() {
        return totalsalePrice;
    }

    public void setTotalsalePrice(Double totalsalePrice) {
        this.totalsalePrice = totalsalePrice;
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

    public Integer getCartID() {
        return cartID;
    }

    public void setCartID(Integer cartID) {
        this.cartID = cartID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Keeps the caller's Date object, so changing that object afterwards changes this record's
     * date too.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
