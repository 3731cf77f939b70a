/*
 * Room entity for the Debtors table: a debtor's name, amount, detail and time, all stored as TEXT,
 * plus an integer key. Room builds rows through the empty constructor and setters, so every
 * persisted field needs a matching getter and setter.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Debtors")
public class DebtorModel {

    @ColumnInfo (name = "debtorName")
    private String debtorName ;

    /**
     * Because the amount is TEXT, SQLite compares it as a string: sorting on this column would
     * place "10" before "9".
     */
    @ColumnInfo (name = "debtAmount")
    private String debtAmount;

    @ColumnInfo (name = "debtorDetail")
    private String debtorDetail;

    @ColumnInfo (name = "debtTime")
    private String debtTime;

    @PrimaryKey
    @NonNull
    @ColumnInfo (name = "debtorID")
    private int debtorID;


    public DebtorModel () {

    }

    public String getDebtorName() {
        return debtorName;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public String getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }

    public String getDebtorDetail() {
        return debtorDetail;
    }

    public void setDebtorDetail(String debtorDetail) {
        this.debtorDetail = debtorDetail;
    }

    public String getDebtTime() {
        return debtTime;
    }

    public void setDebtTime(String debtTime) {
        this.debtTime = debtTime;
    }

    public int getDebtorID() {
        return debtorID;
    }

    public void setDebtorID(int debtorID) {
        this.debtorID = debtorID;
    }
}
