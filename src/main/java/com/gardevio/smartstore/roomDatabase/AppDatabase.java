/*
 * Declares the app's single Room database over eight entity tables at schema version 1. It hands
 * out one shared instance per process and exposes one DAO accessor per table group. Callers get
 * DAOs from getInstance(context) rather than building their own database. The builder adds no
 * migrations and does not allow main-thread queries, so synchronous DAO calls must run off the UI
 * thread.
 */
package com.gardevio.smartstore.roomDatabase;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.model.CustomerModel;
import com.gardevio.smartstore.model.DebtorModel;
import com.gardevio.smartstore.model.ExpensesModel;
import com.gardevio.smartstore.model.Product;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;

@Database(entities = {StoreModel.class, CategoryModel.class,
        Product.class, CustomerModel.class, ExpensesModel.class ,
        DebtorModel.class, SaleModel.class, SalesRecordModel.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static final String LOG_TAG = AppDatabase.class.getSimpleName();
    private static final Object LOCK = new Object();
    // File name of the SQLite database on the device; changing it opens a new, empty database.
    private static final String DATABASE_NAME = "com.gardevio.smartstore";
    private static AppDatabase sInstance;

    // Double-checked locking: the unsynchronized first test keeps later calls lock-free. The
    // second test inside LOCK stops two threads that both saw null from each building a database.
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    Log.d(LOG_TAG, "Creating new database instance");
                    // The application context is used so the singleton does not hold on to an
                    // Activity passed in as context.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, AppDatabase.DATABASE_NAME)
                            .build();
                }
            }
        }
        Log.d(LOG_TAG, "Getting the database instance");
        return sInstance;
    }

    public abstract StoreDao getStoreDao();
    public abstract CategoryDao getCategoryDao();
    public abstract ProductDao productDao();
    public abstract CustomerDao getCustomerDao();
    public abstract ExpensesDao getExpensesDao();
    public abstract DebtorDao getDebtorDao();
    public abstract SalesDao getSalesDao();
    public abstract SalesRecordDao getSalesRecordDao();
}
