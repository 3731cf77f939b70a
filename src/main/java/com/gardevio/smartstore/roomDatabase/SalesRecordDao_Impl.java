/*
 * Stores SalesRecordModel objects as rows of the SalesRecord table and reads them back,
 * implementing SalesRecordDao on top of a Room database. The constructor builds one insertion
 * adapter, one delete-by-id adapter, one update adapter and a shared delete-all statement; each
 * write method runs its adapter inside a transaction that commits only if setTransactionSuccessful
 * is reached. Read methods acquire a RoomSQLiteQuery, bind any argument, copy the cursor column by
 * column into new models, then close the cursor and release the query. The two LiveData methods
 * keep their query for the LiveData's lifetime and rerun it on the query executor whenever the
 * invalidation tracker reports a change to SalesRecord.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardevio.smartstore.model.SalesRecordModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class SalesRecordDao_Impl implements SalesRecordDao {
  /**
   * Database that every adapter, statement and query here runs against; it also supplies the
   * transactions, the query executor and the invalidation tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, both single and batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSalesRecordModel;

  /**
   * Matches rows by id alone, so every other field of the model passed in is ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSalesRecordModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSalesRecordModel;

  /**
   * Delete-all statement held for reuse across calls; each use must pair acquire with release so
   * that a later call can have it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteall;

  public SalesRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesRecordModel = new EntityInsertionAdapter<SalesRecordModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate id, throw instead of
        // overwriting. nullif(?, 0) turns an id of 0 into NULL, so a model whose id was never set
        // is inserted without an explicit key, while an id of 7 is stored as 7.
        return "INSERT OR ABORT INTO `SalesRecord`(`category`,`name`,`salePrice`,`totalsalePrice`,`imagePath`,`quantity`,`itemId`,`cartID`,`id`,`date`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesRecordModel value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getSalePrice());
        }
        if (value.getTotalsalePrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTotalsalePrice());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        stmt.bindLong(6, value.getQuantity());
        if (value.getItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemId());
        }
        if (value.getCartID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCartID());
        }
        stmt.bindLong(9, value.getId());
        final Long _tmp;
        // The Date is turned into a Long by DateConverter; whenever that gives null, the date
        // column is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSalesRecordModel = new EntityDeletionOrUpdateAdapter<SalesRecordModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SalesRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesRecordModel value) {
        // Only the id is bound, so a model whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSalesRecordModel = new EntityDeletionOrUpdateAdapter<SalesRecordModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats every column, so an update overwrites the whole row from the model,
        // including nulls. OR REPLACE means a unique-constraint conflict removes the conflicting
        // row instead of failing the update.
        return "UPDATE OR REPLACE `SalesRecord` SET `category` = ?,`name` = ?,`salePrice` = ?,`totalsalePrice` = ?,`imagePath` = ?,`quantity` = ?,`itemId` = ?,`cartID` = ?,`id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesRecordModel value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getSalePrice());
        }
        if (value.getTotalsalePrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTotalsalePrice());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        stmt.bindLong(6, value.getQuantity());
        if (value.getItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemId());
        }
        if (value.getCartID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCartID());
        }
        stmt.bindLong(9, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Placeholder 11 feeds the WHERE clause with the same id as placeholder 9, so an update
        // never moves a row to another id; a model whose id has no row changes nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteall = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of SalesRecord is removed; on an empty table it affects
        // zero rows without error.
        String _query = "DELETE  FROM SalesRecord";
        return _query;
      }
    };
  }

  @Override
  public long insertSalesRecord(SalesRecordModel salesRecord) {
    // If the adapter throws, for example on the ABORT conflict, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the insert back before the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      // The returned value is the row id of the new row, which the caller gets only after the
      // transaction commits.
      long _result = __insertionAdapterOfSalesRecordModel.insertAndReturnId(salesRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertallSalesRecord(List<SalesRecordModel> salesRecord) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if the third of five rows conflicts, the
      // exception skips the commit and the first two are rolled back as well. An empty list
      // inserts nothing and commits.
      __insertionAdapterOfSalesRecordModel.insert(salesRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSalesRecord(SalesRecordModel salesreccord) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped here.
      __deletionAdapterOfSalesRecordModel.handle(salesreccord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSalesRecord(SalesRecordModel salesRecord) {
    __db.beginTransaction();
    try {
      // The count of updated rows from handle is dropped, so an update that matched no id looks
      // the same to the caller as one that did.
      __updateAdapterOfSalesRecordModel.handle(salesRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteall() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteall.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteall.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SalesRecordModel>> loadSalesRecord() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM SalesRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread; the returned
    // LiveData emits a new list each time compute finishes.
    return new ComputableLiveData<List<SalesRecordModel>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept for later runs, so the table is watched only once
      // per LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SalesRecordModel> compute() {
        // Registration is deferred until the first compute, so nothing is watched before the
        // LiveData is first computed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SalesRecord") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to SalesRecord, including the inserts, updates and deletes in this
              // class, marks the data stale, and compute is run again.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop this observer once the LiveData is no longer
          // referenced, instead of keeping it alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same _statement is reused by every compute; only the cursor is new each time.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the order of the columns in the SELECT * result does
          // not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
          final int _cursorIndexOfTotalsalePrice = _cursor.getColumnIndexOrThrow("totalsalePrice");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfCartID = _cursor.getColumnIndexOrThrow("cartID");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          // The list is sized to the row count up front; an empty table gives an empty list, never
          // null.
          final List<SalesRecordModel> _result = new ArrayList<SalesRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalesRecordModel _item;
            _item = new SalesRecordModel();
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Double _tmpSalePrice;
            // Boxed fields check isNull first because getDouble on a NULL column would give 0.0,
            // and a stored NULL price must come back as null rather than zero.
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
            }
            _item.setSalePrice(_tmpSalePrice);
            final Double _tmpTotalsalePrice;
            if (_cursor.isNull(_cursorIndexOfTotalsalePrice)) {
              _tmpTotalsalePrice = null;
            } else {
              _tmpTotalsalePrice = _cursor.getDouble(_cursorIndexOfTotalsalePrice);
            }
            _item.setTotalsalePrice(_tmpTotalsalePrice);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final int _tmpQuantity;
            // Quantity is a primitive int with no NULL check, so a NULL quantity in the table is
            // read as 0.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final Integer _tmpCartID;
            if (_cursor.isNull(_cursorIndexOfCartID)) {
              _tmpCartID = null;
            } else {
              _tmpCartID = _cursor.getInt(_cursorIndexOfCartID);
            }
            _item.setCartID(_tmpCartID);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // The stored Long, or null for a NULL column, goes back through DateConverter to
            // become the model's Date.
            _tmpDate = DateConverter.toDate(_tmp);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws; the query itself stays
          // open for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this object is finalized, because every recompute needs
        // it again.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<String> loadsoldproductsnames(String category) {
    // A null category binds NULL, and in SQL "category = NULL" is never true, so null always
    // returns an empty list.
    final String _sql = "SELECT name FROM SalesRecord WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The SELECT has a single column, so index 0 is the name; each matching row adds one
        // entry, and duplicate names stay duplicated.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, in the finally block, so both happen
      // even when reading fails.
      _statement.release();
    }
  }

  @Override
  public List<SalesRecordModel> loadSalesRecordModel() {
    // Runs the same query as loadSalesRecord, but once and on the calling thread, returning a
    // plain list with no change tracking.
    final String _sql = "SELECT * FROM SalesRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfTotalsalePrice = _cursor.getColumnIndexOrThrow("totalsalePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfCartID = _cursor.getColumnIndexOrThrow("cartID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<SalesRecordModel> _result = new ArrayList<SalesRecordModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesRecordModel _item;
        _item = new SalesRecordModel();
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        _item.setSalePrice(_tmpSalePrice);
        final Double _tmpTotalsalePrice;
        if (_cursor.isNull(_cursorIndexOfTotalsalePrice)) {
          _tmpTotalsalePrice = null;
        } else {
          _tmpTotalsalePrice = _cursor.getDouble(_cursorIndexOfTotalsalePrice);
        }
        _item.setTotalsalePrice(_tmpTotalsalePrice);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Integer _tmpCartID;
        if (_cursor.isNull(_cursorIndexOfCartID)) {
          _tmpCartID = null;
        } else {
          _tmpCartID = _cursor.getInt(_cursorIndexOfCartID);
        }
        _item.setCartID(_tmpCartID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesRecordModel loadSalesRecordById(int itemId) {
    // Matches the integer id column; since the query is released at the end, each call acquires
    // and binds afresh.
    final String _sql = "SELECT * FROM SalesRecord WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfTotalsalePrice = _cursor.getColumnIndexOrThrow("totalsalePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfCartID = _cursor.getColumnIndexOrThrow("cartID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final SalesRecordModel _result;
      // Only the first row is mapped; no match leaves the cursor empty and the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new SalesRecordModel();
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Double _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        _result.setSalePrice(_tmpSalePrice);
        final Double _tmpTotalsalePrice;
        if (_cursor.isNull(_cursorIndexOfTotalsalePrice)) {
          _tmpTotalsalePrice = null;
        } else {
          _tmpTotalsalePrice = _cursor.getDouble(_cursorIndexOfTotalsalePrice);
        }
        _result.setTotalsalePrice(_tmpTotalsalePrice);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final Integer _tmpCartID;
        if (_cursor.isNull(_cursorIndexOfCartID)) {
          _tmpCartID = null;
        } else {
          _tmpCartID = _cursor.getInt(_cursorIndexOfCartID);
        }
        _result.setCartID(_tmpCartID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _result.setDate(_tmpDate);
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
  public LiveData<SalesRecordModel> loadLiveSalesRecordById(String itemId) {
    // Filters on the itemId text column, not on id. A null argument binds NULL, which matches no
    // row, so the LiveData then emits null.
    final String _sql = "SELECT * FROM SalesRecord WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // The bound argument stays in _statement for the LiveData's whole life, so every recompute
    // looks up the same itemId.
    return new ComputableLiveData<SalesRecordModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SalesRecordModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SalesRecord") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
          final int _cursorIndexOfTotalsalePrice = _cursor.getColumnIndexOrThrow("totalsalePrice");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfCartID = _cursor.getColumnIndexOrThrow("cartID");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final SalesRecordModel _result;
          // When several rows share the itemId, only the first one the cursor returns becomes the
          // result.
          if(_cursor.moveToFirst()) {
            _result = new SalesRecordModel();
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _result.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final Double _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
            }
            _result.setSalePrice(_tmpSalePrice);
            final Double _tmpTotalsalePrice;
            if (_cursor.isNull(_cursorIndexOfTotalsalePrice)) {
              _tmpTotalsalePrice = null;
            } else {
              _tmpTotalsalePrice = _cursor.getDouble(_cursorIndexOfTotalsalePrice);
            }
            _result.setTotalsalePrice(_tmpTotalsalePrice);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _result.setImagePath(_tmpImagePath);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _result.setQuantity(_tmpQuantity);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _result.setItemId(_tmpItemId);
            final Integer _tmpCartID;
            if (_cursor.isNull(_cursorIndexOfCartID)) {
              _tmpCartID = null;
            } else {
              _tmpCartID = _cursor.getInt(_cursorIndexOfCartID);
            }
            _result.setCartID(_tmpCartID);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _result.setDate(_tmpDate);
          } else {
            // Emitting null here tells observers that no row currently has this itemId; a later
            // insert of one invalidates the data and brings a model.
            _result = null;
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
  public int count() {
    // COUNT() with no argument counts every row of SalesRecord, so an empty table gives 0.
    final String _sql = "SELECT COUNT() FROM SalesRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query returns one row even on an empty table, so the fallback of 0 below
      // covers only a cursor with no row.
      if(_cursor.moveToFirst()) {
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

  @Override
  public SalesRecordModel getSalesRecordwithId(int itemId) {
    // Runs the same id lookup as loadSalesRecordById and likewise returns the first match or null.
    final String _sql = "SELECT * FROM SalesRecord WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfTotalsalePrice = _cursor.getColumnIndexOrThrow("totalsalePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfCartID = _cursor.getColumnIndexOrThrow("cartID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final SalesRecordModel _result;
      if(_cursor.moveToFirst()) {
        _result = new SalesRecordModel();
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Double _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        }
        _result.setSalePrice(_tmpSalePrice);
        final Double _tmpTotalsalePrice;
        if (_cursor.isNull(_cursorIndexOfTotalsalePrice)) {
          _tmpTotalsalePrice = null;
        } else {
          _tmpTotalsalePrice = _cursor.getDouble(_cursorIndexOfTotalsalePrice);
        }
        _result.setTotalsalePrice(_tmpTotalsalePrice);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final Integer _tmpCartID;
        if (_cursor.isNull(_cursorIndexOfCartID)) {
          _tmpCartID = null;
        } else {
          _tmpCartID = _cursor.getInt(_cursorIndexOfCartID);
        }
        _result.setCartID(_tmpCartID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _result.setDate(_tmpDate);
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
  public List<String> searchItemByName(String name) {
    // Matches the name exactly with =, so "Tea" does not find "tea" under SQLite's default BINARY
    // collation. The result repeats the searched name once per matching row, so its size is the
    // number of matches.
    final String _sql = "SELECT name FROM SalesRecord WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // No match gives an empty list, and a null name binds NULL, which matches nothing, so it
      // also gives an empty list.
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
}
