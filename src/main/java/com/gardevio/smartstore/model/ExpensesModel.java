/*
 * Describes one expense row of the Room table Expenses; date, time, record time, amount and
 * purpose are all stored as text, and the integer key is assigned by SQLite.
 */
package com.gardevio.smartstore.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Expenses")
public class ExpensesModel {

    @ColumnInfo (name = "rdate")
    private String rdate;

    @ColumnInfo (name = "rtime")
    private String rtime;

    @ColumnInfo (name = "recordtime")
    private String recordtime;

    /**
     * Kept as text, so loadamount returns strings and any total must parse them first.
     */
    @ColumnInfo (name = "amount")
    private String amount;

    @ColumnInfo (name = "purpose")
    private String purpose;

    /**
     * A value of 0 means not yet stored: ExpensesDao_Impl's insert turns 0 into NULL, so SQLite
     * picks the next id.
     */
    @PrimaryKey (autoGenerate = true)
    @NonNull
    @ColumnInfo (name = "expenseId")
    private int expenseId;


    /**
     * expenseId stays 0 on a new object; insertExpenses returns nothing and does not write the
     * assigned id back.
     */
    public ExpensesModel() {
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public int getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(int expenseId) {
        this.expenseId = expenseId;
    }
}
