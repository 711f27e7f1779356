/*
 * Backs the drink-schedule database with one table, scheduled_drinks, and hands out one shared DAO
 * over it. createOpenHelper plugs a delegate into the platform open helper. On a new file the
 * delegate creates the table and a master row holding the identity hash. On every open it stores
 * the database, starts the invalidation tracker and notifies registered callbacks. After
 * migrations it checks the real table against the expected column layout. The invalidation tracker
 * watches the same table the DAO works on, and clearAllTables empties it.
 */
package com.mk.aquafy.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.drinks.DrinkScheduleDao;
import app.data.drinks.ScheduledDrinkDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The Room-generated implementation of the schedule database for local drink schedules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinksScheduleDB_Impl extends DrinksScheduleDB {
  // Created lazily by drinkScheduleDao; volatile so a thread that reads it as non-null also sees
  // the fully built DAO.
  private volatile DrinkScheduleDao drinkScheduleDaoInstance;

  @Override
  public DrinkScheduleDao drinkScheduleDao() {
    if (drinkScheduleDaoInstance != null) {
      return drinkScheduleDaoInstance;
    } else {
      // Double-checked locking: the second null test under the lock stops two threads that both
      // passed the first test from each building a DAO, so every caller gets the same instance.
      synchronized(this) {
        if(drinkScheduleDaoInstance == null) {
          drinkScheduleDaoInstance = new ScheduledDrinkDaoImpl(this);
        }
        return drinkScheduleDaoInstance;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only scheduled_drinks is tracked, with no shadow tables and no views, so observers hear only
    // about changes to that table.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "scheduled_drinks");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3. The identity hash passed after the delegate must equal the value written
    // to room_master_table in createAllTables for an existing file to pass the identity check; the
    // second hash is also accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // key is an AUTOINCREMENT primary key, so SQLite never reuses a key value even after rows
        // are deleted; index, date and time are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_drinks` (`index` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` INTEGER NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row under its fixed id, so running creation
        // again overwrites the hash instead of failing on a duplicate id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82a5c83713434426f542339d738a6fdf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped before callbacks hear of the destructive migration;
        // mCallbacks is null when none were registered, so it is checked first.
        _db.execSQL("DROP TABLE IF EXISTS `scheduled_drinks`");
        if (DrinksScheduleDB_Impl.this.mCallbacks != null) {
          int _size = DrinksScheduleDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (DrinksScheduleDB_Impl.this.mCallbacks != null) {
          int _size = DrinksScheduleDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker(_db) and the per-entry callbacks run, so it is already
        // set when they are called.
        DrinksScheduleDB_Impl.this.mDatabase = _db;
        DrinksScheduleDB_Impl.this.internalInitInvalidationTracker(_db);
        if (DrinksScheduleDB_Impl.this.mCallbacks != null) {
          int _size = DrinksScheduleDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration statements run, so those statements do not
        // fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsScheduledDrinks = new HashMap<String, TableInfo.Column>(4);
        // Expected layout: all four columns are NOT NULL with no default, and key alone has
        // primary-key position 1 while the others have 0.
        _columnsScheduledDrinks.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsScheduledDrinks.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsScheduledDrinks.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScheduledDrinks.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledDrinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledDrinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledDrinks = new TableInfo("scheduled_drinks", _columnsScheduledDrinks, _foreignKeysScheduledDrinks, _indicesScheduledDrinks);
        final TableInfo _existingScheduledDrinks = TableInfo.read(_db, "scheduled_drinks");
        // Any difference, such as a missing column or a changed type, gives an invalid result
        // whose message prints both layouts; the open helper then treats the migration as failed.
        if (!_infoScheduledDrinks.equals(_existingScheduledDrinks)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduled_drinks(com.mk.aquafy.utilities.schedulers.DrinkSchedule).\n"
              + " Expected:\n" + _infoScheduledDrinks + "\n"
              + " Found:\n" + _existingScheduledDrinks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },
    // Schema identity hash
    "82a5c83713434426f542339d738a6fdf", 
    // Legacy schema hash
    "762419e3d5702772d9616fc3f65706a1");
    // The helper opens the file named in config and routes create, upgrade and open events through
    // _openCallback; the factory taken from config chooses the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table; because key is AUTOINCREMENT, new rows keep numbering
    // after the highest key ever used.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `scheduled_drinks`");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the converter classes its implementation says it needs.
    _typeConvertersMap.put(DrinkScheduleDao.class, ScheduledDrinkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist and the list is empty and fixed-size, so upgrades between
    // versions depend on migrations supplied in the configuration.
    List<Migration> autoMigrations = Arrays.asList(new Migration[0]);
    return autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
