/*
 * Reads and writes CustomerModel rows in the Customers table, where delete and update find a row
 * by its CustPhone string. Single-model writes go through three adapters built once in the
 * constructor, and each call is wrapped in its own transaction. Reads compile a RoomSQLiteQuery
 * per call, copy the four string columns of each row into a new CustomerModel or collect one name
 * per row, and release the query afterwards. The two LiveData reads instead keep their bound query
 * for the life of the LiveData and re-run it on the query executor whenever Room's invalidation
 * tracker reports a change to Customers.
 */
package com.gardevio.smartstore.roomDatabase;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardevio.smartstore.model.CustomerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CustomerDao_Impl implements CustomerDao {
  /**
   * The one database that every adapter and query in this class is compiled against and run on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCustomerModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomerModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomerModel;

  /**
   * Only builds the adapters; no statement is compiled against the database until an adapter is
   * first used.
   */
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict, such as a duplicate in a unique column, throw instead
    // of overwriting, unlike the OR REPLACE insert used for categories.
    this.__insertionAdapterOfCustomerModel = new EntityInsertionAdapter<CustomerModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Customers`(`custName`,`custAddress`,`custImagePath`,`CustPhone`) VALUES (?,?,?,?)";
      }

      // Each of the four columns is bound the same way: null becomes SQL NULL, since bindString
      // cannot take null. Slot order follows the column list in the INSERT.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerModel value) {
        if (value.getCustName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustName());
        }
        if (value.getCustAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustAddress());
        }
        if (value.getCustImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustImagePath());
        }
        if (value.getCustPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustPhone());
        }
      }
    };
    this.__deletionAdapterOfCustomerModel = new EntityDeletionOrUpdateAdapter<CustomerModel>(__db) {
      @Override
      public String createQuery() {
        // A null phone binds NULL, and CustPhone = NULL matches no row, so such a model deletes
        // nothing; the other fields are not used for matching.
        return "DELETE FROM `Customers` WHERE `CustPhone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerModel value) {
        if (value.getCustPhone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustPhone());
        }
      }
    };
    this.__updateAdapterOfCustomerModel = new EntityDeletionOrUpdateAdapter<CustomerModel>(__db) {
      @Override
      public String createQuery() {
        // The phone is bound both as the new CustPhone and as the match key. For phone 555 the
        // statement runs SET ..., CustPhone = '555' WHERE CustPhone = '555', so a row's phone
        // never changes here, and changing it takes a delete and an insert.
        return "UPDATE OR REPLACE `Customers` SET `custName` = ?,`custAddress` = ?,`custImagePath` = ?,`CustPhone` = ? WHERE `CustPhone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerModel value) {
        if (value.getCustName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustName());
        }
        if (value.getCustAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustAddress());
        }
        if (value.getCustImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustImagePath());
        }
        if (value.getCustPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustPhone());
        }
        if (value.getCustPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustPhone());
        }
      }
    };
  }

  @Override
  public void insertCustomers(CustomerModel customer) {
    // A conflict from the OR ABORT insert throws out of insert, so setTransactionSuccessful is
    // skipped and endTransaction rolls back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerModel.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomers(CustomerModel customer) {
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped; a phone with no row, or a null phone,
      // completes without error.
      __deletionAdapterOfCustomerModel.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomers(CustomerModel customer) {
    __db.beginTransaction();
    try {
      // Only the row whose CustPhone equals the model's phone is rewritten; when none matches,
      // nothing is inserted and no error is raised.
      __updateAdapterOfCustomerModel.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CustomerModel>> loadLiveCustomers() {
    // There is no ORDER BY, so row order is whatever SQLite returns and callers should not rely on
    // it.
    final String _sql = "SELECT * FROM Customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the query executor. The observer registered on first compute calls
    // invalidate on any change to Customers, which schedules another compute.
    return new ComputableLiveData<List<CustomerModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CustomerModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Customers") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration leaves the LiveData collectable; the _observer field keeps the
          // observer alive while the LiveData is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is shared by every recompute, so it is released in finalize rather than
        // here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("custName");
          final int _cursorIndexOfCustAddress = _cursor.getColumnIndexOrThrow("custAddress");
          final int _cursorIndexOfCustImagePath = _cursor.getColumnIndexOrThrow("custImagePath");
          final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("CustPhone");
          // An empty table produces an empty list, never null; getString gives null for any NULL
          // column, so fields of the model may be null.
          final List<CustomerModel> _result = new ArrayList<CustomerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerModel _item;
            _item = new CustomerModel();
            final String _tmpCustName;
            _tmpCustName = _cursor.getString(_cursorIndexOfCustName);
            _item.setCustName(_tmpCustName);
            final String _tmpCustAddress;
            _tmpCustAddress = _cursor.getString(_cursorIndexOfCustAddress);
            _item.setCustAddress(_tmpCustAddress);
            final String _tmpCustImagePath;
            _tmpCustImagePath = _cursor.getString(_cursorIndexOfCustImagePath);
            _item.setCustImagePath(_tmpCustImagePath);
            final String _tmpCustPhone;
            _tmpCustPhone = _cursor.getString(_cursorIndexOfCustPhone);
            _item.setCustPhone(_tmpCustPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<String> loadCustomername() {
    final String _sql = "SELECT custName FROM Customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomerModel> loadCustomers() {
    final String _sql = "SELECT * FROM Customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("custName");
      final int _cursorIndexOfCustAddress = _cursor.getColumnIndexOrThrow("custAddress");
      final int _cursorIndexOfCustImagePath = _cursor.getColumnIndexOrThrow("custImagePath");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("CustPhone");
      final List<CustomerModel> _result = new ArrayList<CustomerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerModel _item;
        _item = new CustomerModel();
        final String _tmpCustName;
        _tmpCustName = _cursor.getString(_cursorIndexOfCustName);
        _item.setCustName(_tmpCustName);
        final String _tmpCustAddress;
        _tmpCustAddress = _cursor.getString(_cursorIndexOfCustAddress);
        _item.setCustAddress(_tmpCustAddress);
        final String _tmpCustImagePath;
        _tmpCustImagePath = _cursor.getString(_cursorIndexOfCustImagePath);
        _item.setCustImagePath(_tmpCustImagePath);
        final String _tmpCustPhone;
        _tmpCustPhone = _cursor.getString(_cursorIndexOfCustPhone);
        _item.setCustPhone(_tmpCustPhone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerModel loadCustomersById(String customerPhone) {
    // Only the first matching row is mapped; the method returns null when no row has this phone.
    final String _sql = "SELECT * FROM Customers WHERE  CustPhone =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, which CustPhone = NULL never matches, so the result is null.
    if (customerPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerPhone);
    }
    final Cursor _cursor = __db.query(_statement);
    // getColumnIndexOrThrow fails with an exception if the result lacks one of the four expected
    // columns, rather than reading a wrong index.
    try {
      final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("custName");
      final int _cursorIndexOfCustAddress = _cursor.getColumnIndexOrThrow("custAddress");
      final int _cursorIndexOfCustImagePath = _cursor.getColumnIndexOrThrow("custImagePath");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("CustPhone");
      final CustomerModel _result;
      if(_cursor.moveToFirst()) {
        _result = new CustomerModel();
        final String _tmpCustName;
        _tmpCustName = _cursor.getString(_cursorIndexOfCustName);
        _result.setCustName(_tmpCustName);
        final String _tmpCustAddress;
        _tmpCustAddress = _cursor.getString(_cursorIndexOfCustAddress);
        _result.setCustAddress(_tmpCustAddress);
        final String _tmpCustImagePath;
        _tmpCustImagePath = _cursor.getString(_cursorIndexOfCustImagePath);
        _result.setCustImagePath(_tmpCustImagePath);
        final String _tmpCustPhone;
        _tmpCustPhone = _cursor.getString(_cursorIndexOfCustPhone);
        _result.setCustPhone(_tmpCustPhone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CustomerModel> loadLiveCustomersById(String customerPhone) {
    // The phone is bound once at call time, so every recompute looks up that same phone. The
    // LiveData emits null whenever no row has it, for instance after deleteCustomers removes it.
    final String _sql = "SELECT * FROM Customers WHERE CustPhone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerPhone);
    }
    return new ComputableLiveData<CustomerModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CustomerModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Customers") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("custName");
          final int _cursorIndexOfCustAddress = _cursor.getColumnIndexOrThrow("custAddress");
          final int _cursorIndexOfCustImagePath = _cursor.getColumnIndexOrThrow("custImagePath");
          final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("CustPhone");
          final CustomerModel _result;
          if(_cursor.moveToFirst()) {
            _result = new CustomerModel();
            final String _tmpCustName;
            _tmpCustName = _cursor.getString(_cursorIndexOfCustName);
            _result.setCustName(_tmpCustName);
            final String _tmpCustAddress;
            _tmpCustAddress = _cursor.getString(_cursorIndexOfCustAddress);
            _result.setCustAddress(_tmpCustAddress);
            final String _tmpCustImagePath;
            _tmpCustImagePath = _cursor.getString(_cursorIndexOfCustImagePath);
            _result.setCustImagePath(_tmpCustImagePath);
            final String _tmpCustPhone;
            _tmpCustPhone = _cursor.getString(_cursorIndexOfCustPhone);
            _result.setCustPhone(_tmpCustPhone);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the collector reclaims this object, returning the bound query that had to stay
      // alive across recomputes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int count() {
    // COUNT() yields a single row even for an empty table, so 0 normally comes from that row; the
    // else branch only handles a cursor with no rows.
    final String _sql = "SELECT COUNT() FROM Customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
