/*
 * Implements the debtor data-access interface on a Room database, turning DebtorModel objects into
 * rows of the Debtors table and rows back into models. The constructor builds the insert, delete,
 * update and delete-all statements once, all on the same database, and each write method runs one
 * of them inside a transaction. Synchronous reads take a pooled query, bind any argument, copy the
 * cursor into models or strings, and close the cursor and release the query in finally blocks. The
 * two LiveData reads instead keep their query until the holder is finalized, and rerun it on the
 * query executor whenever the invalidation tracker reports a change to Debtors.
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

import com.gardevio.smartstore.model.DebtorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DebtorDao_Impl implements DebtorDao {
  /**
   * Single database handle that every adapter, statement and query below runs against, so the
   * transactions begun here cover their writes.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; OR ABORT makes a constraint violation stop the
   * statement and throw, leaving the table unchanged.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDebtorModel;

  /**
   * Deletes by debtorID alone; the model's other fields are never read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDebtorModel;

  /**
   * Rewrites every column of the row whose debtorID matches the model's.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDebtorModel;

  /**
   * Reused delete-all statement; each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DebtorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebtorModel = new EntityInsertionAdapter<DebtorModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Debtors`(`debtorName`,`debtAmount`,`debtorDetail`,`debtTime`,`debtorID`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorModel value) {
        // Placeholders are numbered from 1 in the order of the column list, and a null field is
        // bound as SQL NULL because bindString does not take null.
        if (value.getDebtorName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDebtorName());
        }
        if (value.getDebtAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDebtAmount());
        }
        if (value.getDebtorDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDebtorDetail());
        }
        if (value.getDebtTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDebtTime());
        }
        // The id is always bound as a number, never as NULL.
        stmt.bindLong(5, value.getDebtorID());
      }
    };
    this.__deletionAdapterOfDebtorModel = new EntityDeletionOrUpdateAdapter<DebtorModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Debtors` WHERE `debtorID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorModel value) {
        // Only the id is bound, so a model whose other fields are stale still removes the row, and
        // an id with no row deletes nothing.
        stmt.bindLong(1, value.getDebtorID());
      }
    };
    this.__updateAdapterOfDebtorModel = new EntityDeletionOrUpdateAdapter<DebtorModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE settles a clash on a uniqueness constraint by removing the conflicting row
        // instead of failing.
        return "UPDATE OR REPLACE `Debtors` SET `debtorName` = ?,`debtAmount` = ?,`debtorDetail` = ?,`debtTime` = ?,`debtorID` = ? WHERE `debtorID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorModel value) {
        if (value.getDebtorName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDebtorName());
        }
        if (value.getDebtAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDebtAmount());
        }
        if (value.getDebtorDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDebtorDetail());
        }
        if (value.getDebtTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDebtTime());
        }
        // Parameter 5 writes debtorID and parameter 6 matches on it, both from the same value, so
        // the row keeps its id: a model with id 7 updates row 7 and leaves its id at 7.
        stmt.bindLong(5, value.getDebtorID());
        stmt.bindLong(6, value.getDebtorID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM Debtors";
        return _query;
      }
    };
  }

  @Override
  public void insertDebtor(DebtorModel debtor) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDebtorModel.insert(debtor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDebtor(DebtorModel debtor) {
    __db.beginTransaction();
    try {
      // Deletes the row that matches the model's id; when no row matches, nothing changes and no
      // error is raised.
      __deletionAdapterOfDebtorModel.handle(debtor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDebtor(DebtorModel debtor) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert, so a failed update is rolled back.
      __updateAdapterOfDebtorModel.handle(debtor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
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
  public LiveData<List<DebtorModel>> loadDebtors() {
    // Nothing runs here; the list is computed later on the database's query executor, and only
    // while the returned LiveData is active.
    final String _sql = "SELECT * FROM Debtors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DebtorModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DebtorModel> compute() {
        // The observer is registered on the first compute only, and the weak registration does not
        // by itself keep this LiveData reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Debtors") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to Debtors marks the value stale, so compute runs again and posts a
              // fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfDebtorName = _cursor.getColumnIndexOrThrow("debtorName");
          final int _cursorIndexOfDebtAmount = _cursor.getColumnIndexOrThrow("debtAmount");
          final int _cursorIndexOfDebtorDetail = _cursor.getColumnIndexOrThrow("debtorDetail");
          final int _cursorIndexOfDebtTime = _cursor.getColumnIndexOrThrow("debtTime");
          final int _cursorIndexOfDebtorID = _cursor.getColumnIndexOrThrow("debtorID");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<DebtorModel> _result = new ArrayList<DebtorModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DebtorModel _item;
            _item = new DebtorModel();
            final String _tmpDebtorName;
            _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
            _item.setDebtorName(_tmpDebtorName);
            final String _tmpDebtAmount;
            _tmpDebtAmount = _cursor.getString(_cursorIndexOfDebtAmount);
            _item.setDebtAmount(_tmpDebtAmount);
            final String _tmpDebtorDetail;
            _tmpDebtorDetail = _cursor.getString(_cursorIndexOfDebtorDetail);
            _item.setDebtorDetail(_tmpDebtorDetail);
            final String _tmpDebtTime;
            _tmpDebtTime = _cursor.getString(_cursorIndexOfDebtTime);
            _item.setDebtTime(_tmpDebtTime);
            final int _tmpDebtorID;
            _tmpDebtorID = _cursor.getInt(_cursorIndexOfDebtorID);
            _item.setDebtorID(_tmpDebtorID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is kept for the life of this holder, since compute can run many times, and
        // goes back to the pool only when the holder is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public DebtorModel loadDebtorById(int id) {
    // Runs on the calling thread and returns null when no row has this id.
    final String _sql = "SELECT * FROM Debtors WHERE debtorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDebtorName = _cursor.getColumnIndexOrThrow("debtorName");
      final int _cursorIndexOfDebtAmount = _cursor.getColumnIndexOrThrow("debtAmount");
      final int _cursorIndexOfDebtorDetail = _cursor.getColumnIndexOrThrow("debtorDetail");
      final int _cursorIndexOfDebtTime = _cursor.getColumnIndexOrThrow("debtTime");
      final int _cursorIndexOfDebtorID = _cursor.getColumnIndexOrThrow("debtorID");
      final DebtorModel _result;
      // Only the first row is read; any later rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DebtorModel();
        final String _tmpDebtorName;
        _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
        _result.setDebtorName(_tmpDebtorName);
        final String _tmpDebtAmount;
        _tmpDebtAmount = _cursor.getString(_cursorIndexOfDebtAmount);
        _result.setDebtAmount(_tmpDebtAmount);
        final String _tmpDebtorDetail;
        _tmpDebtorDetail = _cursor.getString(_cursorIndexOfDebtorDetail);
        _result.setDebtorDetail(_tmpDebtorDetail);
        final String _tmpDebtTime;
        _tmpDebtTime = _cursor.getString(_cursorIndexOfDebtTime);
        _result.setDebtTime(_tmpDebtTime);
        final int _tmpDebtorID;
        _tmpDebtorID = _cursor.getInt(_cursorIndexOfDebtorID);
        _result.setDebtorID(_tmpDebtorID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the shared pool after the cursor is closed and must not be used
      // after that.
      _statement.release();
    }
  }

  @Override
  public LiveData<DebtorModel> loadLiveDebtorById(int id) {
    // Same lookup as loadDebtorById, but observable; the value becomes null when the debtor is
    // absent or deleted, and it is recomputed after any change to Debtors, even to other rows.
    final String _sql = "SELECT * FROM Debtors WHERE debtorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every recompute looks up the same id.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<DebtorModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected DebtorModel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Debtors") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDebtorName = _cursor.getColumnIndexOrThrow("debtorName");
          final int _cursorIndexOfDebtAmount = _cursor.getColumnIndexOrThrow("debtAmount");
          final int _cursorIndexOfDebtorDetail = _cursor.getColumnIndexOrThrow("debtorDetail");
          final int _cursorIndexOfDebtTime = _cursor.getColumnIndexOrThrow("debtTime");
          final int _cursorIndexOfDebtorID = _cursor.getColumnIndexOrThrow("debtorID");
          final DebtorModel _result;
          if(_cursor.moveToFirst()) {
            _result = new DebtorModel();
            final String _tmpDebtorName;
            _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
            _result.setDebtorName(_tmpDebtorName);
            final String _tmpDebtAmount;
            _tmpDebtAmount = _cursor.getString(_cursorIndexOfDebtAmount);
            _result.setDebtAmount(_tmpDebtAmount);
            final String _tmpDebtorDetail;
            _tmpDebtorDetail = _cursor.getString(_cursorIndexOfDebtorDetail);
            _result.setDebtorDetail(_tmpDebtorDetail);
            final String _tmpDebtTime;
            _tmpDebtTime = _cursor.getString(_cursorIndexOfDebtTime);
            _result.setDebtTime(_tmpDebtTime);
            final int _tmpDebtorID;
            _tmpDebtorID = _cursor.getInt(_cursorIndexOfDebtorID);
            _result.setDebtorID(_tmpDebtorID);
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

  @Override
  public List<String> loadStringDebtor() {
    // Returns one entry per row, in no order the query fixes; a NULL name comes back as a null
    // entry, because getString returns null for SQL NULL.
    final String _sql = "SELECT debtorName FROM Debtors";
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
    // COUNT() with no argument counts all rows in SQLite; the fallback of 0 covers a cursor that
    // has no row.
    final String _sql = "SELECT COUNT() FROM Debtors";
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

  @Override
  public List<String> SelectDebtorsinList() {
    // Same query and mapping as loadStringDebtor.
    final String _sql = "SELECT debtorName FROM Debtors";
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
  public DebtorModel searchDebtorByName(String name) {
    // SQLite table names ignore case, so the lower-case name reads the same Debtors table.
    // Matching is exact, and with a null name the test debtorName = NULL is never true, so no row
    // is returned.
    final String _sql = "SELECT * FROM debtors WHERE debtorName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDebtorName = _cursor.getColumnIndexOrThrow("debtorName");
      final int _cursorIndexOfDebtAmount = _cursor.getColumnIndexOrThrow("debtAmount");
      final int _cursorIndexOfDebtorDetail = _cursor.getColumnIndexOrThrow("debtorDetail");
      final int _cursorIndexOfDebtTime = _cursor.getColumnIndexOrThrow("debtTime");
      final int _cursorIndexOfDebtorID = _cursor.getColumnIndexOrThrow("debtorID");
      final DebtorModel _result;
      // When several debtors share the name, only the first row returned becomes the result.
      if(_cursor.moveToFirst()) {
        _result = new DebtorModel();
        final String _tmpDebtorName;
        _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
        _result.setDebtorName(_tmpDebtorName);
        final String _tmpDebtAmount;
        _tmpDebtAmount = _cursor.getString(_cursorIndexOfDebtAmount);
        _result.setDebtAmount(_tmpDebtAmount);
        final String _tmpDebtorDetail;
        _tmpDebtorDetail = _cursor.getString(_cursorIndexOfDebtorDetail);
        _result.setDebtorDetail(_tmpDebtorDetail);
        final String _tmpDebtTime;
        _tmpDebtTime = _cursor.getString(_cursorIndexOfDebtTime);
        _result.setDebtTime(_tmpDebtTime);
        final int _tmpDebtorID;
        _tmpDebtorID = _cursor.getInt(_cursorIndexOfDebtorID);
        _result.setDebtorID(_tmpDebtorID);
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
