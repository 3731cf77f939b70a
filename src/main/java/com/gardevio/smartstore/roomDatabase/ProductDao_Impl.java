/*
 * Runs the single observed product query: loadLiveProductById binds the id once and returns a
 * ComputableLiveData. On its first run, compute registers a weak InvalidationTracker observer for
 * product, and each run reads the first matching row on the query executor.
 */
package com.gardevio.smartstore.roomDatabase;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.gardevio.smartstore.model.Product;

import java.util.Set;

/**
 * Reads table product, keyed by the TEXT id.
 */
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Recomputed on the query executor after each change to product; null while no row has this id.
   */
  @Override
  public LiveData<Product> loadLiveProductById(String id) {
    final String _sql = "SELECT * FROM product WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so the LiveData then only ever emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<Product>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Product compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("product") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name once per compute, so the column order of SELECT *
          // does not matter.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final Product _result;
          // Only the first row is read; id is the key, so there is at most one.
          if(_cursor.moveToFirst()) {
            _result = new Product();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            // getDouble and getInt give 0 for a NULL column, so a missing price or quantity reads
            // as 0.
            _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
            _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
            _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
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
        // Every compute reuses the statement, so it is released only when this object is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
