/*
 * Describes a row of the Room table product, read through ProductDao_Impl, keyed by a text id with
 * name, price, quantity and image path.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "product")
public class Product {

    /**
     * The key is text, so ids are compared as strings.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo (name = "id")
    private String id;

    @ColumnInfo (name = "name")
    private String name;

    /**
     * A primitive double, unlike the Double prices of the other models, so a NULL price column
     * reads as 0.
     */
    @ColumnInfo (name = "price")
    private double price;

    @ColumnInfo (name = "quantity")
    private int quantity;

    @ColumnInfo (name = "imagePath")
    private String imagePath;


    public Product() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
}
