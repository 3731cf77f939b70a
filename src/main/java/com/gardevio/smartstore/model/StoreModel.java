/*
 * Describes one stock item of the Room table StoreItems, read and written by StoreDao_Impl:
 * category, name, purchase and sale price, quantity, image and QR image paths, keyed by a text
 * productID.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "StoreItems")
public class StoreModel {

    @ColumnInfo (name = "category")
    private String category;

    @ColumnInfo (name = "name")
    private String name;

    /**
     * Boxed, so StoreDao_Impl binds a null price as SQL NULL and reads a NULL column back as null,
     * not 0.
     */
    @ColumnInfo (name = "purchasePrice")
    private Double purchasePrice;

    @ColumnInfo (name = "salePrice")
    private Double salePrice;

    /**
     * Primitive: bound with bindLong and read with getInt, so it is 0 when never set.
     */
    @ColumnInfo (name = "quantity")
    private int quantity;

    @ColumnInfo (name = "imagePath")
    private String imagePath;

    @ColumnInfo (name = "qrImagePath")
    private String qrImagePath;

    /**
     * Supplied by the caller, not generated; StoreDao_Impl's insert aborts when the productID
     * already exists, and update and delete match rows by it.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo (name = "productID")
    private String productID;


    public StoreModel() {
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

    public Double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getQrImagePath() {
        return qrImagePath;
    }

    public void setQrImagePath(String qrImagePath) {
        this.qrImagePath = qrImagePath;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }
}
