/*
 * Implements SalesDao over a RoomDatabase for the SoldItems table. The constructor builds one
 * reusable object per write operation, each pairing SQL text with a binder that copies SaleModel
 * fields into numbered placeholders, and insert, delete, update and deleteCart each run inside a
 * transaction. Read methods acquire a RoomSQLiteQuery, bind any argument, and turn each cursor row
 * into a new SaleModel by looking columns up by name. The two LiveData readers keep their
 * statement for their whole lifetime and run it again whenever the invalidation tracker reports a
 * write to SoldItems.
 */
package com.gardevio.smartstore.roomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardevio.smartstore.model.SaleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesDao_Impl implements SalesDao {
  // Shared by every method as the source of transactions, cursors, the background query executor
  // and the invalidation tracker.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its SQL column list and its binder must keep the same
  // eight positions in the same order.
  private final EntityInsertionAdapter<SaleModel> __insertionAdapterOfSaleModel;

  // Matches on id alone, so every other field of the passed model is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<SaleModel> __deletionAdapterOfSaleModel;

  // Rewrites all eight columns of the row whose id equals the model's id.
  private final EntityDeletionOrUpdateAdapter<SaleModel> __updateAdapterOfSaleModel;

  // Holds the compiled cart-clearing statement; deleteCart borrows it with acquire and must hand
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCart;

  // Only prepares statement text and binders; no SQL runs until one of the DAO methods is called.
  public SalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaleModel = new EntityInsertionAdapter<SaleModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which lets SQLite choose the integer row id.
        // Example: a new model with id 0 is stored under the next free id, while a model with id 7
        // is stored as 7 and aborts with an exception if 7 already exists.
        return "INSERT OR ABORT INTO `SoldItems`(`category`,`name`,`salePrice`,`imagePath`,`quantity`,`itemId`,`salesID`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleModel value) {
        // Placeholders 1 to 8 follow the column list above; each nullable field is sent as SQL
        // NULL through bindNull instead of passing null to a typed bind method.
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
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        // Quantity is a primitive int in the model, so it is bound without a null check.
        stmt.bindLong(5, value.getQuantity());
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        // A null salesID is stored as NULL, which the salesID = 0 cart filters never match, so
        // such a row is not treated as part of the cart.
        if (value.getSalesID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSalesID());
        }
        // Bound as a plain number; the nullif in the SQL decides whether 0 means assign a new id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfSaleModel = new EntityDeletionOrUpdateAdapter<SaleModel>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, no row is removed and no error is raised.
        return "DELETE FROM `SoldItems` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSaleModel = new EntityDeletionOrUpdateAdapter<SaleModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new value clashing with a unique constraint on some other row
        // deletes that other row instead of failing; if no row has the id, nothing is written.
        return "UPDATE OR REPLACE `SoldItems` SET `category` = ?,`name` = ?,`salePrice` = ?,`imagePath` = ?,`quantity` = ?,`itemId` = ?,`salesID` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleModel value) {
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
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        stmt.bindLong(5, value.getQuantity());
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getSalesID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSalesID());
        }
        // Placeholder 8 writes the id back unchanged and placeholder 9 selects the row by that
        // same value, so an update can never move a row to a different id.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE needs no arguments, which is why one compiled statement can be shared across
        // calls.
        final String _query = "DELETE FROM SoldItems WHERE salesID = 0";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id SQLite assigned, or the given
  // non-zero id. A constraint clash throws before setTransactionSuccessful, so endTransaction
  // rolls the insert back and the exception reaches the caller.
  @Override
  public long insertSaleProduct(SaleModel saleProduct) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSaleModel.insertAndReturnId(saleProduct);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A failure inside handle skips setTransactionSuccessful, so the finally block ends the
  // transaction without committing.
  @Override
  public void deleteSaleProduct(SaleModel saleProduct) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaleModel.handle(saleProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row found by the model's id; a model whose id is not stored changes nothing, and a
  // failure rolls back through the same transaction pattern as insert.
  @Override
  public void updateSaleProduct(SaleModel saleProduct) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSaleModel.handle(saleProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCart() {
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCart.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE inside the transaction; the count of removed rows is not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCart.release(_stmt);
    }
  }

  // Returns a LiveData whose list is built on the query executor and rebuilt after every write to
  // SoldItems. Rows sort by salesID ascending with NULL first, so salesID values 3, 0, NULL, 1
  // come back as NULL, 0, 1, 3; rows sharing a salesID have no set order.
  @Override
  public LiveData<List<SaleModel>> loadSaleProducts() {
    final String _sql = "SELECT * FROM SoldItems ORDER By salesID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SaleModel>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept afterwards, so each LiveData registers exactly one
      // observer with the tracker.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SaleModel> compute() {
        // Registration waits for the first computation, which only happens once the LiveData
        // becomes active, so an unobserved LiveData never touches the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SoldItems") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current list stale; ComputableLiveData then runs compute again on the
              // executor and posts the fresh list.
              invalidate();
            }
          };
          // A weak registration lets this LiveData be garbage-collected without unregistering the
          // observer first.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is run on every recompute, which is why it is released in finalize
        // and not after this query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so a missing column throws IllegalArgumentException instead
          // of reading the wrong field.
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // Presized from the row count; an empty table gives an empty list, never null.
          final List<SaleModel> _result = new ArrayList<SaleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaleModel _item;
            _item = new SaleModel();
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Double _tmpSalePrice;
            // salePrice and salesID are boxed in the model, so SQL NULL is checked first and kept
            // as null rather than read as a number.
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
            }
            _item.setSalePrice(_tmpSalePrice);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final Integer _tmpSalesID;
            if (_cursor.isNull(_cursorIndexOfSalesID)) {
              _tmpSalesID = null;
            } else {
              _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
            }
            _item.setSalesID(_tmpSalesID);
            final int _tmpId;
            // id and quantity are read with getInt and no null check, matching their primitive
            // fields in the model.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each computation, while the statement stays open for the
          // next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement only when this LiveData is collected, since any later
        // invalidation may need it again.
        _statement.release();
      }
    }.getLiveData();
  }

  // One-time read of the same query as loadSaleProducts, run on the calling thread without change
  // tracking.
  @Override
  public List<SaleModel> loadSaleProductsmodel() {
    final String _sql = "SELECT * FROM SoldItems ORDER By salesID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<SaleModel> _result = new ArrayList<SaleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaleModel _item;
        _item = new SaleModel();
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
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Integer _tmpSalesID;
        if (_cursor.isNull(_cursorIndexOfSalesID)) {
          _tmpSalesID = null;
        } else {
          _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
        }
        _item.setSalesID(_tmpSalesID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because, unlike in the LiveData readers, this statement is never
      // run again.
      _statement.release();
    }
  }

  // Watches only cart rows, whose salesID is exactly 0, in id order; rows with a NULL salesID are
  // excluded. It recomputes on any write to SoldItems, including writes that leave the cart
  // unchanged.
  @Override
  public LiveData<List<SaleModel>> loadCartSaleProducts() {
    final String _sql = "SELECT * FROM SoldItems WHERE salesID = 0 ORDER By id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SaleModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SaleModel> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SoldItems") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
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
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final List<SaleModel> _result = new ArrayList<SaleModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaleModel _item;
            _item = new SaleModel();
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
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final Integer _tmpSalesID;
            if (_cursor.isNull(_cursorIndexOfSalesID)) {
              _tmpSalesID = null;
            } else {
              _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
            }
            _item.setSalesID(_tmpSalesID);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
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
  public List<SaleModel> loadProductSaleProducts(String id) {
    final String _sql = "SELECT * FROM SoldItems WHERE itemId=? ORDER By id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and itemId = NULL is never true in SQL, so a null argument returns an
    // empty list rather than the rows whose itemId is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<SaleModel> _result = new ArrayList<SaleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaleModel _item;
        _item = new SaleModel();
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
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Integer _tmpSalesID;
        if (_cursor.isNull(_cursorIndexOfSalesID)) {
          _tmpSalesID = null;
        } else {
          _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
        }
        _item.setSalesID(_tmpSalesID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the items stored under one salesID in id order; passing 0 returns the cart rows.
  @Override
  public List<SaleModel> loadSaleSaleProducts(int id) {
    final String _sql = "SELECT * FROM SoldItems WHERE salesID=? ORDER By id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<SaleModel> _result = new ArrayList<SaleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaleModel _item;
        _item = new SaleModel();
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
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Integer _tmpSalesID;
        if (_cursor.isNull(_cursorIndexOfSalesID)) {
          _tmpSalesID = null;
        } else {
          _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
        }
        _item.setSalesID(_tmpSalesID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has this id; if more than one matched, only the first row would be
  // read.
  @Override
  public SaleModel loadSaleProductById(int id) {
    final String _sql = "SELECT * FROM SoldItems WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfSalesID = _cursor.getColumnIndexOrThrow("salesID");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final SaleModel _result;
      if(_cursor.moveToFirst()) {
        _result = new SaleModel();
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
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final Integer _tmpSalesID;
        if (_cursor.isNull(_cursorIndexOfSalesID)) {
          _tmpSalesID = null;
        } else {
          _tmpSalesID = _cursor.getInt(_cursorIndexOfSalesID);
        }
        _result.setSalesID(_tmpSalesID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT() always yields exactly one row, so the else branch is only a fallback; an empty table
  // returns 0 through the query itself.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT() FROM SoldItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  // Counts rows for one itemId; a null argument binds NULL, which never matches, so the result is
  // 0.
  @Override
  public int productCount(String itemId) {
    final String _sql = "SELECT COUNT() FROM SoldItems WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  // Counts SoldItems rows whose itemId equals the argument; a null argument gives 0 for the same
  // reason as in productCount.
  @Override
  public int saleCount(String itemId) {
    final String _sql = "SELECT COUNT() FROM SoldItems WHERE  itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
}
