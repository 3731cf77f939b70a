/*
 * Implements AppDatabase for Room by supplying the SQL schema, the open and validation callbacks,
 * change tracking and lazily built DAO objects. createOpenHelper wires a RoomOpenHelper delegate
 * that creates or drops all eight tables, forwards lifecycle events to registered callbacks, and
 * checks each table's real shape against the expected one after a migration.
 * createInvalidationTracker names the same eight tables so observers learn of writes to them.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums. Each DAO
 * getter builds its implementation once and caches it in a volatile field shared by all threads.
 */
package com.gardevio.smartstore.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter. volatile makes a value written
  // inside the synchronized block visible to threads that read it outside the lock.
  private volatile StoreDao _storeDao;

  private volatile CategoryDao _categoryDao;

  private volatile ProductDao _productDao;

  private volatile CustomerDao _customerDao;

  private volatile ExpensesDao _expensesDao;

  private volatile DebtorDao _debtorDao;

  private volatile SalesDao _salesDao;

  private volatile SalesRecordDao _salesRecordDao;

  // Builds the SQLite open helper that Room uses for every connection. The delegate carries schema
  // version 1, matching the @Database version, and the two strings identify this schema so that
  // RoomOpenHelper can compare them with the one saved in room_master_table. Any edit to the
  // CREATE statements must stay in step with validateMigration and the entity classes.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the database file has no schema yet. IF NOT EXISTS makes a repeated run
      // leave existing tables and rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // StoreItems is keyed by the TEXT productID, so inserting a second item with the same id
        // hits the primary-key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreItems` (`category` TEXT, `name` TEXT, `purchasePrice` REAL, `salePrice` REAL, `quantity` INTEGER NOT NULL, `imagePath` TEXT, `qrImagePath` TEXT, `productID` TEXT NOT NULL, PRIMARY KEY(`productID`))");
        // AUTOINCREMENT keeps category ids from being reused after a delete; an id of 0 from the
        // entity is treated as unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categoryitems1` (`categorName` TEXT, `categoryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `imagePath` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customers` (`custName` TEXT, `custAddress` TEXT, `custImagePath` TEXT, `CustPhone` TEXT NOT NULL, PRIMARY KEY(`CustPhone`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expenses` (`rdate` TEXT, `rtime` TEXT, `recordtime` TEXT, `amount` TEXT, `purpose` TEXT, `expenseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Debtors has a plain INTEGER primary key without AUTOINCREMENT, so the id comes from
        // DebtorModel as set by the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Debtors` (`debtorName` TEXT, `debtAmount` TEXT, `debtorDetail` TEXT, `debtTime` TEXT, `debtorID` INTEGER NOT NULL, PRIMARY KEY(`debtorID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SoldItems` (`category` TEXT, `name` TEXT, `salePrice` REAL, `imagePath` TEXT, `quantity` INTEGER NOT NULL, `itemId` TEXT, `salesID` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // SalesRecord stores date as a nullable INTEGER, unlike the TEXT date and time columns of
        // Expenses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesRecord` (`category` TEXT, `name` TEXT, `salePrice` REAL, `totalsalePrice` REAL, `imagePath` TEXT, `quantity` INTEGER NOT NULL, `itemId` TEXT, `cartID` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER)");
        // room_master_table stores one row holding the schema identity string that Room checks on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed key, overwriting any earlier
        // value. This string must equal the first one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"79b017e289615c7a633f6ee871b6a30e\")");
      }

      // Used when Room rebuilds the schema destructively. It removes all eight entity tables but
      // leaves room_master_table, which createAllTables then overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `StoreItems`");
        _db.execSQL("DROP TABLE IF EXISTS `Categoryitems1`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `Customers`");
        _db.execSQL("DROP TABLE IF EXISTS `Expenses`");
        _db.execSQL("DROP TABLE IF EXISTS `Debtors`");
        _db.execSQL("DROP TABLE IF EXISTS `SoldItems`");
        _db.execSQL("DROP TABLE IF EXISTS `SalesRecord`");
      }

      // Runs after the tables are first created. Each callback registered on the builder gets
      // onCreate in registration order; with none registered, mCallbacks is null and nothing runs.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
      // that queries or writes through Room already sees an open, tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo from the entity
      // definitions and reads the actual one from the file with TableInfo.read, then compares them
      // with equals. The first mismatch throws IllegalStateException listing both shapes, and the
      // open fails instead of running on a wrong schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map size hint of 8 equals the number of StoreItems columns.
        final HashMap<String, TableInfo.Column> _columnsStoreItems = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, not-null flag and primary-key position, where 0
        // means not part of the key. For example, productID ("TEXT", true, 1) is a non-null column
        // and the first key column.
        _columnsStoreItems.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsStoreItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStoreItems.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", false, 0));
        _columnsStoreItems.put("salePrice", new TableInfo.Column("salePrice", "REAL", false, 0));
        _columnsStoreItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsStoreItems.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsStoreItems.put("qrImagePath", new TableInfo.Column("qrImagePath", "TEXT", false, 0));
        _columnsStoreItems.put("productID", new TableInfo.Column("productID", "TEXT", true, 1));
        // Both sets are empty because no entity here declares foreign keys or indices; adding
        // either to an entity also requires adding it to these sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreItems = new TableInfo("StoreItems", _columnsStoreItems, _foreignKeysStoreItems, _indicesStoreItems);
        // Reads column, key and index data for StoreItems from the live schema through SQLite
        // table info.
        final TableInfo _existingStoreItems = TableInfo.read(_db, "StoreItems");
        // Any difference fails, including a changed type, nullability or key position. A nullable
        // quantity, for example, would not match the expected not-null INTEGER.
        if (! _infoStoreItems.equals(_existingStoreItems)) {
          throw new IllegalStateException("Migration didn't properly handle StoreItems(com.gardevio.smartstore.model.StoreModel).\n"
                  + " Expected:\n" + _infoStoreItems + "\n"
                  + " Found:\n" + _existingStoreItems);
        }
        // The same check for categories: categoryID is the single not-null key column.
        final HashMap<String, TableInfo.Column> _columnsCategoryitems1 = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryitems1.put("categorName", new TableInfo.Column("categorName", "TEXT", false, 0));
        _columnsCategoryitems1.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryitems1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryitems1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryitems1 = new TableInfo("Categoryitems1", _columnsCategoryitems1, _foreignKeysCategoryitems1, _indicesCategoryitems1);
        final TableInfo _existingCategoryitems1 = TableInfo.read(_db, "Categoryitems1");
        if (! _infoCategoryitems1.equals(_existingCategoryitems1)) {
          throw new IllegalStateException("Migration didn't properly handle Categoryitems1(com.gardevio.smartstore.model.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryitems1 + "\n"
                  + " Found:\n" + _existingCategoryitems1);
        }
        // Checks the product table, whose TEXT id is the key and whose price and quantity are
        // non-null.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(5);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsProduct.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle product(com.gardevio.smartstore.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Checks Customers, which is keyed by the phone column CustPhone.
        final HashMap<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomers.put("custName", new TableInfo.Column("custName", "TEXT", false, 0));
        _columnsCustomers.put("custAddress", new TableInfo.Column("custAddress", "TEXT", false, 0));
        _columnsCustomers.put("custImagePath", new TableInfo.Column("custImagePath", "TEXT", false, 0));
        _columnsCustomers.put("CustPhone", new TableInfo.Column("CustPhone", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomers = new TableInfo("Customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
        final TableInfo _existingCustomers = TableInfo.read(_db, "Customers");
        if (! _infoCustomers.equals(_existingCustomers)) {
          throw new IllegalStateException("Migration didn't properly handle Customers(com.gardevio.smartstore.model.CustomerModel).\n"
                  + " Expected:\n" + _infoCustomers + "\n"
                  + " Found:\n" + _existingCustomers);
        }
        // Checks Expenses: every value column is nullable TEXT, and expenseId is the key.
        final HashMap<String, TableInfo.Column> _columnsExpenses = new HashMap<String, TableInfo.Column>(6);
        _columnsExpenses.put("rdate", new TableInfo.Column("rdate", "TEXT", false, 0));
        _columnsExpenses.put("rtime", new TableInfo.Column("rtime", "TEXT", false, 0));
        _columnsExpenses.put("recordtime", new TableInfo.Column("recordtime", "TEXT", false, 0));
        _columnsExpenses.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
        _columnsExpenses.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
        _columnsExpenses.put("expenseId", new TableInfo.Column("expenseId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenses = new TableInfo("Expenses", _columnsExpenses, _foreignKeysExpenses, _indicesExpenses);
        final TableInfo _existingExpenses = TableInfo.read(_db, "Expenses");
        if (! _infoExpenses.equals(_existingExpenses)) {
          throw new IllegalStateException("Migration didn't properly handle Expenses(com.gardevio.smartstore.model.ExpensesModel).\n"
                  + " Expected:\n" + _infoExpenses + "\n"
                  + " Found:\n" + _existingExpenses);
        }
        // Checks Debtors against DebtorModel's four TEXT columns and its integer key.
        final HashMap<String, TableInfo.Column> _columnsDebtors = new HashMap<String, TableInfo.Column>(5);
        _columnsDebtors.put("debtorName", new TableInfo.Column("debtorName", "TEXT", false, 0));
        _columnsDebtors.put("debtAmount", new TableInfo.Column("debtAmount", "TEXT", false, 0));
        _columnsDebtors.put("debtorDetail", new TableInfo.Column("debtorDetail", "TEXT", false, 0));
        _columnsDebtors.put("debtTime", new TableInfo.Column("debtTime", "TEXT", false, 0));
        _columnsDebtors.put("debtorID", new TableInfo.Column("debtorID", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebtors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebtors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebtors = new TableInfo("Debtors", _columnsDebtors, _foreignKeysDebtors, _indicesDebtors);
        final TableInfo _existingDebtors = TableInfo.read(_db, "Debtors");
        if (! _infoDebtors.equals(_existingDebtors)) {
          throw new IllegalStateException("Migration didn't properly handle Debtors(com.gardevio.smartstore.model.DebtorModel).\n"
                  + " Expected:\n" + _infoDebtors + "\n"
                  + " Found:\n" + _existingDebtors);
        }
        // Checks SoldItems; salesID is a nullable INTEGER, and id is the auto-numbered key.
        final HashMap<String, TableInfo.Column> _columnsSoldItems = new HashMap<String, TableInfo.Column>(8);
        _columnsSoldItems.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsSoldItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSoldItems.put("salePrice", new TableInfo.Column("salePrice", "REAL", false, 0));
        _columnsSoldItems.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsSoldItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsSoldItems.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsSoldItems.put("salesID", new TableInfo.Column("salesID", "INTEGER", false, 0));
        _columnsSoldItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoldItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoldItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoldItems = new TableInfo("SoldItems", _columnsSoldItems, _foreignKeysSoldItems, _indicesSoldItems);
        final TableInfo _existingSoldItems = TableInfo.read(_db, "SoldItems");
        if (! _infoSoldItems.equals(_existingSoldItems)) {
          throw new IllegalStateException("Migration didn't properly handle SoldItems(com.gardevio.smartstore.model.SaleModel).\n"
                  + " Expected:\n" + _infoSoldItems + "\n"
                  + " Found:\n" + _existingSoldItems);
        }
        // Checks SalesRecord's ten columns, including the nullable INTEGER date.
        final HashMap<String, TableInfo.Column> _columnsSalesRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsSalesRecord.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsSalesRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSalesRecord.put("salePrice", new TableInfo.Column("salePrice", "REAL", false, 0));
        _columnsSalesRecord.put("totalsalePrice", new TableInfo.Column("totalsalePrice", "REAL", false, 0));
        _columnsSalesRecord.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsSalesRecord.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsSalesRecord.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsSalesRecord.put("cartID", new TableInfo.Column("cartID", "INTEGER", false, 0));
        _columnsSalesRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSalesRecord.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesRecord = new TableInfo("SalesRecord", _columnsSalesRecord, _foreignKeysSalesRecord, _indicesSalesRecord);
        final TableInfo _existingSalesRecord = TableInfo.read(_db, "SalesRecord");
        if (! _infoSalesRecord.equals(_existingSalesRecord)) {
          throw new IllegalStateException("Migration didn't properly handle SalesRecord(com.gardevio.smartstore.model.SalesRecordModel).\n"
                  + " Expected:\n" + _infoSalesRecord + "\n"
                  + " Found:\n" + _existingSalesRecord);
        }
      }
    }, "79b017e289615c7a633f6ee871b6a30e", "9404afa7d44230e9b4d867e449619ef8");
    // The helper gets the file name from the Room configuration and uses the RoomOpenHelper built
    // above, so every open goes through create, validation and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration; with no factory set on the builder, Room
    // uses its default SQLite one.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all eight entity tables so a write to any of them marks it changed and observable
  // queries on it, such as LiveData DAO methods, run again.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "StoreItems","Categoryitems1","product","Customers","Expenses","Debtors","SoldItems","SalesRecord");
  }

  // Deletes every row from all eight tables while keeping the schema.
  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, since the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the deletes in one transaction means that if any DELETE throws, endTransaction
      // rolls back all of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StoreItems`");
      _db.execSQL("DELETE FROM `Categoryitems1`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `Customers`");
      _db.execSQL("DELETE FROM `Expenses`");
      _db.execSQL("DELETE FROM `Debtors`");
      _db.execSQL("DELETE FROM `SoldItems`");
      _db.execSQL("DELETE FROM `SalesRecord`");
      // Only reached when all eight DELETEs succeed; without this call endTransaction would roll
      // them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed.
      super.endTransaction();
      // A full checkpoint writes pending write-ahead-log pages into the main file so that VACUUM
      // below can shrink it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped if an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily builds the store DAO: the fast path returns the cached object without locking, and the
  // check inside synchronized(this) stops two threads from each building one.
  @Override
  public StoreDao getStoreDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Same lazy, once-only construction as getStoreDao, for categories.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy, once-only construction, for products.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy, once-only construction, for customers.
  @Override
  public CustomerDao getCustomerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  // Same lazy, once-only construction, for expenses.
  @Override
  public ExpensesDao getExpensesDao() {
    if (_expensesDao != null) {
      return _expensesDao;
    } else {
      synchronized(this) {
        if(_expensesDao == null) {
          _expensesDao = new ExpensesDao_Impl(this);
        }
        return _expensesDao;
      }
    }
  }

  // Same lazy, once-only construction, for debtors.
  @Override
  public DebtorDao getDebtorDao() {
    if (_debtorDao != null) {
      return _debtorDao;
    } else {
      synchronized(this) {
        if(_debtorDao == null) {
          _debtorDao = new DebtorDao_Impl(this);
        }
        return _debtorDao;
      }
    }
  }

  // Same lazy, once-only construction, for sales.
  @Override
  public SalesDao getSalesDao() {
    if (_salesDao != null) {
      return _salesDao;
    } else {
      synchronized(this) {
        if(_salesDao == null) {
          _salesDao = new SalesDao_Impl(this);
        }
        return _salesDao;
      }
    }
  }

  // Same lazy, once-only construction, for sales records.
  @Override
  public SalesRecordDao getSalesRecordDao() {
    if (_salesRecordDao != null) {
      return _salesRecordDao;
    } else {
      synchronized(this) {
        if(_salesRecordDao == null) {
          _salesRecordDao = new SalesRecordDao_Impl(this);
        }
        return _salesRecordDao;
      }
    }
  }
}
