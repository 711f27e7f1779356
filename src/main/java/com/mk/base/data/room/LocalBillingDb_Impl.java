/*
 * Implements the LocalBillingDb database: it builds the SQLite open helper whose callback creates,
 * drops, opens and validates four tables, and hands out three DAOs that are each created on first
 * request and bound to this database. Room calls createOpenHelper and createInvalidationTracker
 * while it sets the database up. When the file is opened, onOpen stores the connection and starts
 * invalidation tracking before any user callback runs. Schema validation builds the expected
 * layout of each table, compares it with what is read from the file, and stops at the first table
 * that differs. The three DAO getters share this instance's monitor for their double-checked
 * creation.
 */
package com.mk.base.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

import app.billing2.PurchaseDaoImpl;
import app.billing2.DrinkDao;
import app.billing2.DrinkDaoImpl;
import app.billing2.ScheduleDao;
import app.billing2.PremiumStatusDaoImpl;
import app.billing2.SettingsDao;

public final class LocalBillingDb_Impl extends LocalBillingDb {
    /**
     * Volatile so that a thread passing the unlocked null check in getPremiumDao sees a fully
     * built PremiumStatusDaoImpl published by another thread; it stays null until the first call.
     */
    private volatile ScheduleDao premiumDao;

    private volatile SettingsDao purchaseDao;

    private volatile DrinkDao skuDetailsDao;

    @Override
    public ScheduleDao getPremiumDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (premiumDao != null) {
            return premiumDao;
        } else {
            // Locks on this, the same monitor used by the other two getters, and checks again
            // inside the lock because another thread may have created the DAO between the first
            // check and acquiring it; at most one instance is ever stored.
            synchronized (this) {
                if (premiumDao == null) {
                    premiumDao = new PremiumStatusDaoImpl(this);
                }
                return premiumDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getPremiumDao, but it stores and returns a PurchaseDaoImpl
     * typed as SettingsDao.
     */
    @Override
    public SettingsDao getPurchaseDao() {
        if (purchaseDao != null) {
            return purchaseDao;
        } else {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new PurchaseDaoImpl(this);
                }
                return purchaseDao;
            }
        }
    }

    /**
     * Same double-checked pattern, building a DrinkDaoImpl typed as DrinkDao.
     */
    @Override
    public DrinkDao getSkuDetailsDao() {
        if (skuDetailsDao != null) {
            return skuDetailsDao;
        } else {
            synchronized (this) {
                if (skuDetailsDao == null) {
                    skuDetailsDao = new DrinkDaoImpl(this);
                }
                return skuDetailsDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because none of the tracked tables has a shadow table and no view is
        // defined over them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only writes to the four names listed here notify observers, so the list has to stay in
        // step with the tables made in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails", "purchases", "premium_status", "donations");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version; RoomOpenHelper compares it with the
        // version stored in the file to decide between creating the tables and migrating them.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // sku is the primary key, so two rows can never share a sku; canPurchase is the
                // only NOT NULL column besides it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so the id
                // of a deleted purchase is not reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `premium_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `donations` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the schema identity hash in a single row with the fixed
                // id 42; INSERT OR REPLACE overwrites that row if it already exists rather than
                // failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3b0e9acffeea847bcaafd0241043e60')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables; room_master_table is left for createAllTables
                // to overwrite.
                _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `purchases`");
                _db.execSQL("DROP TABLE IF EXISTS `premium_status`");
                _db.execSQL("DROP TABLE IF EXISTS `donations`");
                // After the drop, every registered callback is told of the destructive migration;
                // the null check covers a database built without callbacks.
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Passes the newly created database to each registered callback's onCreate, in
                // registration order.
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set and invalidation tracking started before the user onOpen
                // callbacks, so queries those callbacks run go through a database whose writes are
                // already tracked.
                LocalBillingDb_Impl.this.mDatabase = _db;
                LocalBillingDb_Impl.this.internalInitInvalidationTracker(_db);
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing to do after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the FTS sync triggers from the file before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(7);
                // Column arguments are name, SQL type, NOT NULL, position in the primary key (0
                // means not part of it) and default value; here canPurchase is NOT NULL and
                // outside the key, while sku below is key column 1.
                _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
                // TableInfo.read takes the real layout of the table from the file, and equals
                // compares columns, foreign keys and indices; on a mismatch the result carries
                // both layouts as text and RoomOpenHelper refuses to open the database.
                final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
                if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.mk.base.billing.models.AugmentedSkuDetails).\n"
                            + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                            + " Found:\n" + _existingAugmentedSkuDetails);
                }
                final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(2);
                _columnsPurchases.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                // id is NOT NULL and key column 1, matching the AUTOINCREMENT primary key created
                // in createAllTables.
                _columnsPurchases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
                final TableInfo _existingPurchases = TableInfo.read(_db, "purchases");
                if (!_infoPurchases.equals(_existingPurchases)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchases(com.mk.base.billing.models.CachedPurchase).\n"
                            + " Expected:\n" + _infoPurchases + "\n"
                            + " Found:\n" + _existingPurchases);
                }
                final HashMap<String, TableInfo.Column> _columnsPremiumStatus = new HashMap<String, TableInfo.Column>(2);
                // entitled is the only non-key column, and it is NOT NULL.
                _columnsPremiumStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
                _columnsPremiumStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPremiumStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPremiumStatus = new TableInfo("premium_status", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus);
                final TableInfo _existingPremiumStatus = TableInfo.read(_db, "premium_status");
                if (!_infoPremiumStatus.equals(_existingPremiumStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "premium_status(com.mk.base.billing.models.PremiumStatus).\n"
                            + " Expected:\n" + _infoPremiumStatus + "\n"
                            + " Found:\n" + _existingPremiumStatus);
                }
                final HashMap<String, TableInfo.Column> _columnsDonations = new HashMap<String, TableInfo.Column>(1);
                // donations has a single column, which is also its whole primary key.
                _columnsDonations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDonations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDonations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDonations = new TableInfo("donations", _columnsDonations, _foreignKeysDonations, _indicesDonations);
                final TableInfo _existingDonations = TableInfo.read(_db, "donations");
                if (!_infoDonations.equals(_existingDonations)) {
                    return new RoomOpenHelper.ValidationResult(false, "donations(com.mk.base.billing.models.Donation).\n"
                            + " Expected:\n" + _infoDonations + "\n"
                            + " Found:\n" + _existingDonations);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e3b0e9acffeea847bcaafd0241043e60", "16220a6de42641306d084c32d7956bae");
        // A null name from the configuration gives an in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied in the configuration builds the helper; the database is not opened
        // until a readable or writable database is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Empties all four tables with separate DELETE statements, keeping their schema and
        // room_master_table intact.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
        _db.execSQL("DELETE FROM `purchases`");
        _db.execSQL("DELETE FROM `premium_status`");
        _db.execSQL("DELETE FROM `donations`");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports needing, so
        // Room can check them against the converters given to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SettingsDao.class, PurchaseDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ScheduleDao.class, PremiumStatusDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DrinkDao.class, DrinkDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so no version step is handled by auto-migration.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec is required, matching the empty auto-migration list.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
}
