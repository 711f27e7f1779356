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

import y0.g_2;
import y0.h_2;

import dao.CustomerModel;
import dao.DrinkDao;
import dao.DrinkDaoImpl;
import dao.ScheduleDao;
import dao.ScheduleDaoImpl;
import dao.SettingsDao;

public final class LocalBillingDb_Impl extends LocalBillingDb {
    private volatile ScheduleDao premiumDao;

    private volatile SettingsDao purchaseDao;

    private volatile DrinkDao skuDetailsDao;

    @Override
    public ScheduleDao getPremiumDao() {
        if (premiumDao != null) {
            return premiumDao;
        } else {
            synchronized (this) {
                if (premiumDao == null) {
                    premiumDao = new ScheduleDaoImpl(this);
                }
                return premiumDao;
            }
        }
    }

    @Override
    public SettingsDao getPurchaseDao() {
        if (purchaseDao != null) {
            return purchaseDao;
        } else {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new CustomerModel(this);
                }
                return purchaseDao;
            }
        }
    }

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
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails", "purchases", "premium_status", "donations");
    }

    @Override
    protected h_2 createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(g_2 _db) {
                _db.z("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                _db.z("CREATE TABLE IF NOT EXISTS `purchases` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.z("CREATE TABLE IF NOT EXISTS `premium_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.z("CREATE TABLE IF NOT EXISTS `donations` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3b0e9acffeea847bcaafd0241043e60')");
            }

            @Override
            public void dropAllTables(g_2 _db) {
                _db.z("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                _db.z("DROP TABLE IF EXISTS `purchases`");
                _db.z("DROP TABLE IF EXISTS `premium_status`");
                _db.z("DROP TABLE IF EXISTS `donations`");
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(g_2 _db) {
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(g_2 _db) {
                LocalBillingDb_Impl.this.mDatabase = _db;
                LocalBillingDb_Impl.this.internalInitInvalidationTracker(_db);
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = LocalBillingDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(g_2 _db) {
            }

            @Override
            public void onPreMigrate(g_2 _db) {
                w0.c_2.a(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(g_2 _db) {
                final HashMap<String, w0.g_2.a_2> _columnsAugmentedSkuDetails = new HashMap<String, w0.g_2.a_2>(7);
                _columnsAugmentedSkuDetails.put("canPurchase", new w0.g_2.a_2("canPurchase", "INTEGER", true, 0, null, 1));
                _columnsAugmentedSkuDetails.put("sku", new w0.g_2.a_2("sku", "TEXT", true, 1, null, 1));
                _columnsAugmentedSkuDetails.put("type", new w0.g_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("price", new w0.g_2.a_2("price", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("title", new w0.g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("description", new w0.g_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsAugmentedSkuDetails.put("originalJson", new w0.g_2.a_2("originalJson", "TEXT", false, 0, null, 1));
                final HashSet<w0.g_2.b_2> _foreignKeysAugmentedSkuDetails = new HashSet<w0.g_2.b_2>(0);
                final HashSet<w0.g_2.d_2> _indicesAugmentedSkuDetails = new HashSet<w0.g_2.d_2>(0);
                final w0.g_2 _infoAugmentedSkuDetails = new w0.g_2("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
                final w0.g_2 _existingAugmentedSkuDetails = w0.g_2.a(_db, "AugmentedSkuDetails");
                if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.mk.base.billing.models.AugmentedSkuDetails).\n"
                            + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                            + " Found:\n" + _existingAugmentedSkuDetails);
                }
                final HashMap<String, w0.g_2.a_2> _columnsPurchases = new HashMap<String, w0.g_2.a_2>(2);
                _columnsPurchases.put("data", new w0.g_2.a_2("data", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("id", new w0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<w0.g_2.b_2> _foreignKeysPurchases = new HashSet<w0.g_2.b_2>(0);
                final HashSet<w0.g_2.d_2> _indicesPurchases = new HashSet<w0.g_2.d_2>(0);
                final w0.g_2 _infoPurchases = new w0.g_2("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
                final w0.g_2 _existingPurchases = w0.g_2.a(_db, "purchases");
                if (!_infoPurchases.equals(_existingPurchases)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchases(com.mk.base.billing.models.CachedPurchase).\n"
                            + " Expected:\n" + _infoPurchases + "\n"
                            + " Found:\n" + _existingPurchases);
                }
                final HashMap<String, w0.g_2.a_2> _columnsPremiumStatus = new HashMap<String, w0.g_2.a_2>(2);
                _columnsPremiumStatus.put("entitled", new w0.g_2.a_2("entitled", "INTEGER", true, 0, null, 1));
                _columnsPremiumStatus.put("id", new w0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<w0.g_2.b_2> _foreignKeysPremiumStatus = new HashSet<w0.g_2.b_2>(0);
                final HashSet<w0.g_2.d_2> _indicesPremiumStatus = new HashSet<w0.g_2.d_2>(0);
                final w0.g_2 _infoPremiumStatus = new w0.g_2("premium_status", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus);
                final w0.g_2 _existingPremiumStatus = w0.g_2.a(_db, "premium_status");
                if (!_infoPremiumStatus.equals(_existingPremiumStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "premium_status(com.mk.base.billing.models.PremiumStatus).\n"
                            + " Expected:\n" + _infoPremiumStatus + "\n"
                            + " Found:\n" + _existingPremiumStatus);
                }
                final HashMap<String, w0.g_2.a_2> _columnsDonations = new HashMap<String, w0.g_2.a_2>(1);
                _columnsDonations.put("id", new w0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<w0.g_2.b_2> _foreignKeysDonations = new HashSet<w0.g_2.b_2>(0);
                final HashSet<w0.g_2.d_2> _indicesDonations = new HashSet<w0.g_2.d_2>(0);
                final w0.g_2 _infoDonations = new w0.g_2("donations", _columnsDonations, _foreignKeysDonations, _indicesDonations);
                final w0.g_2 _existingDonations = w0.g_2.a(_db, "donations");
                if (!_infoDonations.equals(_existingDonations)) {
                    return new RoomOpenHelper.ValidationResult(false, "donations(com.mk.base.billing.models.Donation).\n"
                            + " Expected:\n" + _infoDonations + "\n"
                            + " Found:\n" + _existingDonations);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e3b0e9acffeea847bcaafd0241043e60", "16220a6de42641306d084c32d7956bae");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.context)
                .c(configuration.name)
                .b(_openCallback)
                .a();
        final h_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SettingsDao.class, CustomerModel.getRequiredConverters());
        _typeConvertersMap.put(ScheduleDao.class, ScheduleDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DrinkDao.class, DrinkDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<v0.b_2> getAutoMigrations(
            Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends v0.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends v0.a_2>>();
    }
}
