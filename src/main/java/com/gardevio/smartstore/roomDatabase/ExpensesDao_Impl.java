/*
 * Runs the SQL for the Expenses table through three entity adapters for insert, delete and update,
 * plus a shared DELETE-all statement, each call wrapped in its own transaction. One-shot reads run
 * on the calling thread and map rows with readExpensesModel or queryStrings. loadexpenses and
 * loadLiveExpensesById instead return LiveData built by observe, which reruns its query whenever
 * the InvalidationTracker reports a write to Expenses. The insert and update adapters both take
 * their first six parameters from bindColumns, so the column order there must match both
 * statements.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardevio.smartstore.model.ExpensesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes table Expenses, keyed by expenseId. ExpensesDao's annotations name a table
 * expenses and a column id; this class is what runs, on Expenses and expenseId.
 */
@SuppressWarnings("unchecked")
public final class ExpensesDao_Impl implements ExpensesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExpensesModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExpensesModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExpensesModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExpensesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpensesModel = new EntityInsertionAdapter<ExpensesModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `Expenses`(`rdate`,`rtime`,`recordtime`,`amount`,`purpose`,`expenseId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpensesModel value) {
        bindColumns(stmt, value);
      }
    };
    // Only the key is bound; deleting an object whose id has no row affects nothing and raises no
    // error.
    this.__deletionAdapterOfExpensesModel = new EntityDeletionOrUpdateAdapter<ExpensesModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Expenses` WHERE `expenseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpensesModel value) {
        stmt.bindLong(1, value.getExpenseId());
      }
    };
    // Parameters 1 to 6 come from bindColumns and parameter 7 is the WHERE key, both from the same
    // expenseId, so an update never changes the key.
    this.__updateAdapterOfExpensesModel = new EntityDeletionOrUpdateAdapter<ExpensesModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Expenses` SET `rdate` = ?,`rtime` = ?,`recordtime` = ?,`amount` = ?,`purpose` = ?,`expenseId` = ? WHERE `expenseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpensesModel value) {
        bindColumns(stmt, value);
        stmt.bindLong(7, value.getExpenseId());
      }
    };
    // Shared statement, compiled once and reused by deleteAll through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Expenses";
      }
    };
  }

  /**
   * Binds the six columns in table order to parameters 1 to 6; null texts bind as SQL NULL.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, ExpensesModel value) {
    final String[] _texts = {value.getRdate(), value.getRtime(), value.getRecordtime(),
        value.getAmount(), value.getPurpose()};
    for (int _i = 0; _i < _texts.length; _i++) {
      // Index _i maps to parameter _i + 1; for example purpose at _i = 4 binds to parameter 5.
      if (_texts[_i] == null) {
        stmt.bindNull(_i + 1);
      } else {
        stmt.bindString(_i + 1, _texts[_i]);
      }
    }
    // Parameter 6 is the key; the insert SQL wraps it in nullif and the update SQL writes it back
    // unchanged.
    stmt.bindLong(6, value.getExpenseId());
  }

  @Override
  public void insertExpenses(ExpensesModel expensesModel) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpensesModel.insert(expensesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpenses(ExpensesModel expensesModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfExpensesModel.handle(expensesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpenses(ExpensesModel expensesModel) {
    __db.beginTransaction();
    try {
      __updateAdapterOfExpensesModel.handle(expensesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned for reuse even when the delete fails.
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

  /**
   * Columns are looked up by name on each call, so the SELECT * column order does not matter; a
   * missing column throws.
   */
  private static ExpensesModel readExpensesModel(Cursor _cursor) {
    final ExpensesModel _item = new ExpensesModel();
    _item.setRdate(_cursor.getString(_cursor.getColumnIndexOrThrow("rdate")));
    _item.setRtime(_cursor.getString(_cursor.getColumnIndexOrThrow("rtime")));
    _item.setRecordtime(_cursor.getString(_cursor.getColumnIndexOrThrow("recordtime")));
    _item.setAmount(_cursor.getString(_cursor.getColumnIndexOrThrow("amount")));
    _item.setPurpose(_cursor.getString(_cursor.getColumnIndexOrThrow("purpose")));
    _item.setExpenseId(_cursor.getInt(_cursor.getColumnIndexOrThrow("expenseId")));
    return _item;
  }

  /**
   * Observes the rows of one query, rerun after every write to Expenses.
   */
  private LiveData<List<ExpensesModel>> observe(final RoomSQLiteQuery _statement) {
    // compute runs on the query executor, not on the main thread.
    return new ComputableLiveData<List<ExpensesModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ExpensesModel> compute() {
        // The observer is registered on the first compute only; the tracker holds it weakly, so
        // the _observer field is what keeps it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Expenses") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is rerun on each compute and so is not released here; finalize
        // releases it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<ExpensesModel> _result = new ArrayList<ExpensesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readExpensesModel(_cursor));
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
  public LiveData<List<ExpensesModel>> loadexpenses() {
    // No ORDER BY, so row order is whatever SQLite returns.
    return observe(RoomSQLiteQuery.acquire("SELECT * FROM Expenses", 0));
  }

  @Override
  public ExpensesModel loadExpensesById(int expensesId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Expenses WHERE expenseId = ?", 1);
    _statement.bindLong(1, expensesId);
    // Runs on the calling thread; Room rejects queries on the main thread unless the database
    // allows them.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Null when no row has this id; at most one can, since expenseId is the key.
      return _cursor.moveToFirst() ? readExpensesModel(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the row with this id, or null while there is none.
   */
  @Override
  public LiveData<ExpensesModel> loadLiveExpensesById(int expensesId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Expenses WHERE expenseId = ?", 1);
    _statement.bindLong(1, expensesId);
    // Maps the observed list to its first row; for example, after deleteAll the rerun gives an
    // empty list and the LiveData emits null.
    return Transformations.map(observe(_statement),
        rows -> rows.isEmpty() ? null : rows.get(0));
  }

  @Override
  public ExpensesModel searchExpensesById(int expensesId) {
    // Same query and same result as loadExpensesById, including null for a missing id.
    return loadExpensesById(expensesId);
  }

  private List<String> queryStrings(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Reads only column 0, so the SQL must select exactly the wanted column first.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> SelectpurposeinList() {
    // One string per row, duplicates kept, with null for a NULL purpose.
    return queryStrings("SELECT purpose FROM Expenses");
  }

  @Override
  public List<String> loadamount() {
    // Amounts come back as text in unspecified row order.
    return queryStrings("SELECT amount FROM Expenses");
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM Expenses", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // COUNT() always yields one row, so the 0 fallback applies only if moveToFirst fails.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
