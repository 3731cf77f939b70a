/*
 * Describes a customer row of the Room table Customers, keyed by phone number, with name, address
 * and an image path as nullable text.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Customers")
public class CustomerModel {

    @ColumnInfo (name = "custName")
    private String custName;

    @ColumnInfo (name = "custAddress")
    private String custAddress;

    @ColumnInfo (name = "custImagePath")
    private String custImagePath;

    /**
     * Being the key, each phone number holds at most one customer; the column is named CustPhone,
     * so raw queries must use that spelling.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo (name = "CustPhone")
    private String custPhone;


    /**
     * Room builds rows through this constructor and the setters.
     */
    public CustomerModel() {
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getCustImagePath() {
        return custImagePath;
    }

    public void setCustImagePath(String custImagePath) {
        this.custImagePath = custImagePath;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }
}
