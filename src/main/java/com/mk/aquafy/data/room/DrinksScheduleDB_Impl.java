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

import y0.g_2;
import y0.h_2;

/**
 * The Room-generated implementation of the schedule database for local drink schedules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinksScheduleDB_Impl extends DrinksScheduleDB {
  // volatile so the double-checked creation below hands other threads a fully built DAO.
  private volatile DrinkScheduleDao drinkScheduleDaoInstance;

  @Override
  public DrinkScheduleDao drinkScheduleDao() {
    if (drinkScheduleDaoInstance != null) {
      return drinkScheduleDaoInstance;
    } else {
      // The second null check under the lock keeps two racing threads from building two DAO
      // instances.
      synchronized(this) {
        if(drinkScheduleDaoInstance == null) {
          drinkScheduleDaoInstance = new ScheduledDrinkDaoImpl(this);
        }
        return drinkScheduleDaoInstance;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only scheduled_drinks is tracked. There are no shadow tables or views, so both maps stay
    // empty.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "scheduled_drinks");
  }

  @Override
  protected h_2 h(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(g_2 _db) {
        // AUTOINCREMENT on key means deleted keys are not handed out again. The columns, types and
        // NOT NULL flags here must match the expected map in the validation below, or opening
        // reports a mismatch.
        _db.z("CREATE TABLE IF NOT EXISTS `scheduled_drinks` (`index` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` INTEGER NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This must stay equal to the identity hash passed to RoomOpenHelper below, because Room
        // compares the stored value with it on open.
        _db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82a5c83713434426f542339d738a6fdf')");
      }

      @Override
      public void b(g_2 _db) {
        // Only scheduled_drinks is dropped; room_master_table stays in place.
        _db.z("DROP TABLE IF EXISTS `scheduled_drinks`");
        // The list may be null, so every callback loop checks it before iterating.
        if (DrinksScheduleDB_Impl.this.h != null) {
          int _size = DrinksScheduleDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        if (DrinksScheduleDB_Impl.this.h != null) {
          int _size = DrinksScheduleDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The database is stored before x(_db) and the per-entry callbacks run, so it is already
        // set when they are called.
        DrinksScheduleDB_Impl.this.a = _db;
        DrinksScheduleDB_Impl.this.x(_db);
        if (DrinksScheduleDB_Impl.this.h != null) {
          int _size = DrinksScheduleDB_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            DrinksScheduleDB_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        w0.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(g_2 _db) {
        final HashMap<String, w0.g_2.a_2> _columnsScheduledDrinks = new HashMap<String, w0.g_2.a_2>(4);
        // The fourth argument is 1 only for key, the single PRIMARY KEY column, and 0 for the
        // others. The true flag matches NOT NULL on all four columns.
        _columnsScheduledDrinks.put("index", new w0.g_2.a_2("index", "INTEGER", true, 0, null, 1));
        _columnsScheduledDrinks.put("date", new w0.g_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsScheduledDrinks.put("time", new w0.g_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsScheduledDrinks.put("key", new w0.g_2.a_2("key", "INTEGER", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysScheduledDrinks = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesScheduledDrinks = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoScheduledDrinks = new w0.g_2("scheduled_drinks", _columnsScheduledDrinks, _foreignKeysScheduledDrinks, _indicesScheduledDrinks);
        final w0.g_2 _existingScheduledDrinks = w0.g_2.a(_db, "scheduled_drinks");
        // Any difference between the expected and found table returns an invalid result, and its
        // message prints both shapes side by side.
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
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are listed per DAO interface, keyed by DrinkScheduleDao.class.
    _typeConvertersMap.put(DrinkScheduleDao.class, ScheduledDrinkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<v0.b_2> j(
      Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
    // There are no automatic migrations: the list is always empty and the specs are ignored.
    List<v0.b_2> autoMigrations = Arrays.asList(new v0.b_2[0]);
    return autoMigrations;
  }

  @Override
  public Set<Class<? extends v0.a_2>> p() {
    // The set is empty because no auto-migration spec classes are required.
    final HashSet<Class<? extends v0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.a_2>>();
    return _autoMigrationSpecsSet;
  }
}
