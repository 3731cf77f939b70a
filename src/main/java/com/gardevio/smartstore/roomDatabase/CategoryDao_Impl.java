/*
 * Reads and writes CategoryModel rows in the Categoryitems1 table, where delete and update find a
 * row by its int categoryID. Inserts, updates and deletes of one model go through adapters built
 * once in the constructor. Each of these writes, like the table-wide delete, runs inside its own
 * transaction. Reads compile a RoomSQLiteQuery per call, map each cursor row into a CategoryModel
 * or a name string, and release the query when done. The two LiveData reads instead keep their
 * bound query for the life of the LiveData and re-run it on the query executor each time Room's
 * invalidation tracker reports a change to Categoryitems1.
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

import com.gardevio.smartstore.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * The one database that every adapter, shared statement and query in this class is compiled
   * against and run on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertCategory call, so the INSERT text
   * below can be reused rather than recompiled per insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a model whose id was never set does not insert a
        // literal 0 key. Any other id is inserted as given, and OR REPLACE overwrites the row that
        // already has that key, as the DAO's REPLACE strategy declares.
        return "INSERT OR REPLACE INTO `Categoryitems1`(`categorName`,`categoryID`) VALUES (?,nullif(?, 0))";
      }

      // bindString cannot take null, so a missing name is bound as SQL NULL; the id fills the
      // second slot, where nullif maps 0 to NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        if (value.getCategorName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategorName());
        }
        stmt.bindLong(2, value.getCategoryID());
      }
    };
    this.__deletionAdapterOfCategoryModel = new EntityDeletionOrUpdateAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on categoryID alone: the model's name is never bound, so a model
        // holding the right id but a stale name still removes the row.
        return "DELETE FROM `Categoryitems1` WHERE `categoryID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        stmt.bindLong(1, value.getCategoryID());
      }
    };
    this.__updateAdapterOfCategoryModel = new EntityDeletionOrUpdateAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the match key, so this UPDATE never changes
        // a row's categoryID. For id 5 and name Tea it runs SET categorName = 'Tea', categoryID =
        // 5 WHERE categoryID = 5, and an id with no row changes nothing.
        return "UPDATE OR REPLACE `Categoryitems1` SET `categorName` = ?,`categoryID` = ? WHERE `categoryID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        if (value.getCategorName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategorName());
        }
        stmt.bindLong(2, value.getCategoryID());
        stmt.bindLong(3, value.getCategoryID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Categoryitems1";
        return _query;
      }
    };
  }

  @Override
  public void insertCategory(CategoryModel category) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // the exception reaches the caller with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryModel.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategory(CategoryModel category) {
    __db.beginTransaction();
    try {
      // handle returns the affected-row count, but it is dropped here, so deleting an id that has
      // no row completes silently.
      __deletionAdapterOfCategoryModel.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategory(CategoryModel category) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryModel.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and handed back in finally, after
    // endTransaction. It is released even when the delete throws, so the next call can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoryModel>> loadCategory() {
    // Rows come ordered by categoryID; the query takes no arguments, hence the 0 passed to
    // acquire.
    final String _sql = "SELECT * FROM Categoryitems1 ORDER BY categoryID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread; getLiveData
    // returns the holder that observers subscribe to.
    return new ComputableLiveData<List<CategoryModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoryModel> compute() {
        // The observer is created and registered only on the first compute, so the tracker holds
        // one observer per LiveData, and each reported change calls invalidate to schedule a fresh
        // compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Categoryitems1") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData reachable; the _observer
          // field holds the strong reference for as long as the LiveData lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same _statement is re-run on every recompute, which is why it is released in
        // finalize and not after the query.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategorName = _cursor.getColumnIndexOrThrow("categorName");
          final int _cursorIndexOfCategoryID = _cursor.getColumnIndexOrThrow("categoryID");
          // The row count sizes the list up front; an empty table yields an empty list, never
          // null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item;
            _item = new CategoryModel();
            final String _tmpCategorName;
            _tmpCategorName = _cursor.getString(_cursorIndexOfCategorName);
            _item.setCategorName(_tmpCategorName);
            final int _tmpCategoryID;
            _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
            _item.setCategoryID(_tmpCategoryID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when this object is collected, since the statement must stay
      // usable across every recompute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public CategoryModel loadCategoryById(int id) {
    // Only the first row is read: the method returns null when no row has this id, and any further
    // matches are ignored.
    final String _sql = "SELECT * FROM Categoryitems1 WHERE categoryID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategorName = _cursor.getColumnIndexOrThrow("categorName");
      final int _cursorIndexOfCategoryID = _cursor.getColumnIndexOrThrow("categoryID");
      final CategoryModel _result;
      if(_cursor.moveToFirst()) {
        _result = new CategoryModel();
        final String _tmpCategorName;
        _tmpCategorName = _cursor.getString(_cursorIndexOfCategorName);
        _result.setCategorName(_tmpCategorName);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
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
  public LiveData<CategoryModel> loadLiveCategoryById(int id) {
    // The id is bound once here, so every recompute looks up the same id; the LiveData emits null
    // while no row has it, such as after that category is deleted.
    final String _sql = "SELECT * FROM Categoryitems1 WHERE categoryID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<CategoryModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CategoryModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Categoryitems1") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategorName = _cursor.getColumnIndexOrThrow("categorName");
          final int _cursorIndexOfCategoryID = _cursor.getColumnIndexOrThrow("categoryID");
          final CategoryModel _result;
          if(_cursor.moveToFirst()) {
            _result = new CategoryModel();
            final String _tmpCategorName;
            _tmpCategorName = _cursor.getString(_cursorIndexOfCategorName);
            _result.setCategorName(_tmpCategorName);
            final int _tmpCategoryID;
            _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
            _result.setCategoryID(_tmpCategoryID);
          } else {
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

  /**
   * Names come in categoryID order, and null names stay as null entries. Same query as
   * SelectCategoriesinList.
   */
  @Override
  public List<String> loadStringCategory() {
    final String _sql = "SELECT categorName FROM Categoryitems1 ORDER BY categoryID";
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
  public int count() {
    // COUNT() over the table returns one row even when the table is empty, giving 0 there; the
    // else branch only covers a cursor with no rows at all.
    final String _sql = "SELECT COUNT() FROM Categoryitems1";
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

  @Override
  public List<String> SelectCategoriesinList() {
    final String _sql = "SELECT categorName FROM Categoryitems1 ORDER BY categoryID";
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
  public CategoryModel searchCategoryByName(String categoryName) {
    // Matching is exact equality under the column's collation. When several rows share a name,
    // which one comes first is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM Categoryitems1 WHERE categorName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and categorName = NULL is never true in SQL, so a null search always
    // returns null.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategorName = _cursor.getColumnIndexOrThrow("categorName");
      final int _cursorIndexOfCategoryID = _cursor.getColumnIndexOrThrow("categoryID");
      final CategoryModel _result;
      if(_cursor.moveToFirst()) {
        _result = new CategoryModel();
        final String _tmpCategorName;
        _tmpCategorName = _cursor.getString(_cursorIndexOfCategorName);
        _result.setCategorName(_tmpCategorName);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
