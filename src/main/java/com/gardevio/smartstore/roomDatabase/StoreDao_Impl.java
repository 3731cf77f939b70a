/*
 * Runs the SQL for the StoreItems table. Writes go through three entity adapters, each call in its
 * own transaction, and insert and update share bindColumns for parameters 1 to 8. One-shot reads
 * build a RoomSQLiteQuery with acquire, which binds every argument as text, then map rows through
 * queryModels or queryStrings on the calling thread. loadProducts and loadLiveProductById instead
 * return LiveData from observe, which reruns its query whenever a write to StoreItems is reported.
 */
package com.gardevio.smartstore.roomDatabase;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardevio.smartstore.model.StoreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes table StoreItems, keyed by the TEXT productID. StoreDao's annotations name a
 * table Store and a column itemId; this class is what runs, on StoreItems and productID.
 */
@SuppressWarnings("unchecked")
public final class StoreDao_Impl implements StoreDao {
  private final RoomDatabase __db;

  /**
   * Each adapter compiles its SQL once and is reused for every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoreModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStoreModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStoreModel;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreModel = new EntityInsertionAdapter<StoreModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a productID that already exists fails the insert.
        return "INSERT OR ABORT INTO `StoreItems`(`category`,`name`,`purchasePrice`,`salePrice`,`quantity`,`imagePath`,`qrImagePath`,`productID`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreModel value) {
        bindColumns(stmt, value);
      }
    };
    // Only productID is bound; a productID with no row deletes nothing and raises no error.
    this.__deletionAdapterOfStoreModel = new EntityDeletionOrUpdateAdapter<StoreModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StoreItems` WHERE `productID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreModel value) {
        bindText(stmt, 1, value.getProductID());
      }
    };
    this.__updateAdapterOfStoreModel = new EntityDeletionOrUpdateAdapter<StoreModel>(__db) {
      @Override
      public String createQuery() {
        // The productID fills both the SET and the WHERE slot, so the key never changes here.
        return "UPDATE OR ABORT `StoreItems` SET `category` = ?,`name` = ?,`purchasePrice` = ?,`salePrice` = ?,`quantity` = ?,`imagePath` = ?,`qrImagePath` = ?,`productID` = ? WHERE `productID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreModel value) {
        bindColumns(stmt, value);
        // Parameter 9 is the WHERE key; if no row has this productID, the update changes nothing.
        bindText(stmt, 9, value.getProductID());
      }
    };
  }

  /**
   * Binds the eight columns in table order to parameters 1 to 8; nulls bind as SQL NULL.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, StoreModel value) {
    bindText(stmt, 1, value.getCategory());
    bindText(stmt, 2, value.getName());
    // A null price binds SQL NULL rather than 0, and readStoreModel turns it back into null.
    if (value.getPurchasePrice() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindDouble(3, value.getPurchasePrice());
    }
    if (value.getSalePrice() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindDouble(4, value.getSalePrice());
    }
    // Primitive quantity, so it is always bound as a number.
    stmt.bindLong(5, value.getQuantity());
    bindText(stmt, 6, value.getImagePath());
    bindText(stmt, 7, value.getQrImagePath());
    bindText(stmt, 8, value.getProductID());
  }

  /**
   * Takes SupportSQLiteProgram so the same helper binds both the adapters' statements and
   * RoomSQLiteQuery arguments.
   */
  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertProduct(StoreModel product) {
    __db.beginTransaction();
    // A failing insert throws before setTransactionSuccessful, so endTransaction rolls the
    // transaction back and the exception reaches the caller.
    try {
      __insertionAdapterOfStoreModel.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(StoreModel product) {
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this method drops.
      __deletionAdapterOfStoreModel.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProduct(StoreModel product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoreModel.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps the current row to a new StoreModel. The nullable prices stay null for a NULL column.
   */
  private static StoreModel readStoreModel(Cursor _cursor) {
    // Columns are found by name on each call, so the SELECT * column order does not matter.
    final StoreModel _item = new StoreModel();
    _item.setCategory(_cursor.getString(_cursor.getColumnIndexOrThrow("category")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    // isNull is checked first because getDouble would give 0 for NULL.
    final int _cursorIndexOfPurchasePrice = _cursor.getColumnIndexOrThrow("purchasePrice");
    _item.setPurchasePrice(_cursor.isNull(_cursorIndexOfPurchasePrice) ? null : _cursor.getDouble(_cursorIndexOfPurchasePrice));
    final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
    _item.setSalePrice(_cursor.isNull(_cursorIndexOfSalePrice) ? null : _cursor.getDouble(_cursorIndexOfSalePrice));
    _item.setQuantity(_cursor.getInt(_cursor.getColumnIndexOrThrow("quantity")));
    _item.setImagePath(_cursor.getString(_cursor.getColumnIndexOrThrow("imagePath")));
    _item.setQrImagePath(_cursor.getString(_cursor.getColumnIndexOrThrow("qrImagePath")));
    _item.setProductID(_cursor.getString(_cursor.getColumnIndexOrThrow("productID")));
    return _item;
  }

  private static RoomSQLiteQuery acquire(String _sql, String... args) {
    // The placeholder count is args.length, so the SQL needs one ? per argument; a null argument
    // binds NULL, and column = NULL matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      bindText(_statement, _i + 1, args[_i]);
    }
    return _statement;
  }

  /**
   * Runs a one-shot query with its TEXT arguments and maps every row.
   */
  private List<StoreModel> queryModels(String _sql, String... args) {
    // The statement serves this one query only, so it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = acquire(_sql, args);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount only sizes the list; an empty result gives an empty list, never null.
      final List<StoreModel> _result = new ArrayList<StoreModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readStoreModel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a one-shot query of one TEXT column with its TEXT arguments.
   */
  private List<String> queryStrings(String _sql, String... args) {
    final RoomSQLiteQuery _statement = acquire(_sql, args);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Reads column 0 only, so the SQL must select the wanted column first.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the rows of one query, rerun after every write to StoreItems.
   */
  private LiveData<List<StoreModel>> observe(final RoomSQLiteQuery _statement) {
    return new ComputableLiveData<List<StoreModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StoreModel> compute() {
        // Registered on the first compute and held weakly by the tracker; any write to
        // StoreItems reruns the query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoreItems") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is reused on every rerun and is released only in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<StoreModel> _result = new ArrayList<StoreModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readStoreModel(_cursor));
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
  public LiveData<List<StoreModel>> loadProducts() {
    // No ORDER BY, so rows come in whatever order SQLite returns.
    return observe(acquire("SELECT * FROM StoreItems"));
  }

  /**
   * Names in the same row order as loadProductsModel, so a spinner position indexes both.
   */
  @Override
  public List<String> loadproductsnames() {
    return queryStrings("SELECT name FROM StoreItems");
  }

  @Override
  public List<StoreModel> loadproductsbyCategory(String category) {
    // A null category binds NULL, so products without a category are never returned here.
    return queryModels("SELECT * FROM StoreItems WHERE category = ?", category);
  }

  @Override
  public List<String> loadproductsnamesByCategory(String category) {
    return queryStrings("SELECT name FROM StoreItems WHERE category = ?", category);
  }

  @Override
  public List<StoreModel> loadProductsModel() {
    return queryModels("SELECT * FROM StoreItems");
  }

  @Override
  public StoreModel loadProductById(String productId) {
    final List<StoreModel> _rows = queryModels("SELECT * FROM StoreItems WHERE productID = ?", productId);
    // productID is the key, so the list has at most one row; the result is null when there is
    // none.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM StoreItems", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // COUNT() always returns one row, so the 0 fallback covers only a failed moveToFirst.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadcategoryname() {
    // One entry per product with no DISTINCT, so a category with three products appears three
    // times, and NULL categories come back as null.
    return queryStrings("SELECT category FROM StoreItems");
  }

  /**
   * Emits the product with this id, or null while there is none.
   */
  @Override
  public LiveData<StoreModel> loadLiveProductById(String productId) {
    // For example, after deleteProduct removes the row, the rerun gives an empty list and the
    // LiveData emits null.
    return Transformations.map(observe(acquire("SELECT * FROM StoreItems WHERE productID = ?", productId)),
        rows -> rows.isEmpty() ? null : rows.get(0));
  }

  @Override
  public StoreModel getItemWithId(String name) {
    // Looks up by name, not by id; nothing makes names unique, so with several matches the first
    // row SQLite returns wins, and the result is null when none match.
    final List<StoreModel> _rows = queryModels("SELECT * FROM StoreItems WHERE name = ?", name);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<String> searchItemByName(String name) {
    // Each entry equals name itself, so the list's size is the number of products with that exact
    // name, compared case-sensitively by SQLite's default collation; the list is empty when none
    // match.
    return queryStrings("SELECT name FROM StoreItems WHERE name = ?", name);
  }
}
