/*
 * Room data-access implementation for two tables, premium_status and donations. The constructor
 * builds one prepared-statement adapter per table and operation, each binding entity fields to the
 * ? placeholders in column order. Reads return LiveData that re-queries the first row whenever the
 * database's InvalidationTracker reports the table changed, and yields null while the table is
 * empty. Writes run in explicit transactions: begin, do the work, mark successful, then end in
 * finally, so an exception rolls the work back.
 */
package app.billing2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entities.Donation;
import app.entities.PremiumRecord;
import app.entities.PremiumStatus;

public final class PremiumStatusDaoImpl implements ScheduleDao {

    /**
     * Shared by every adapter and query below; all transactions and table-change tracking go
     * through it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PremiumStatus> premiumInsertAdapter;
    private final EntityInsertionAdapter<Donation> donationInsertAdapter;
    private final EntityDeletionOrUpdateAdapter<PremiumStatus> premiumDeleteAdapter;
    private final EntityDeletionOrUpdateAdapter<Donation> donationDeleteAdapter;
    private final EntityDeletionOrUpdateAdapter<PremiumStatus> premiumUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<Donation> donationUpdateAdapter;

    public PremiumStatusDaoImpl(RoomDatabase database) {

        this.database = database;

        this.premiumInsertAdapter = new EntityInsertionAdapter<PremiumStatus>(database) {
            @Override
            public String createQuery() {

                // OR REPLACE makes an insert whose id already exists delete that row and store the
                // new one, so repeated inserts act as upserts.
                return "INSERT OR REPLACE INTO `premium_status` (`entitled`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PremiumStatus value) {

                // SQLite has no boolean type, so entitled is stored as 1 or 0; the readers turn it
                // back with != 0.
                statement.bindLong(1, value.getEntitled() ? 1 : 0);
                statement.bindLong(2, value.getId());
            }
        };

        this.donationInsertAdapter = new EntityInsertionAdapter<Donation>(database) {
            @Override
            public String createQuery() {

                return "INSERT OR REPLACE INTO `donations` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Donation value) {

                statement.bindLong(1, value.getId());
            }
        };

        this.premiumDeleteAdapter = new EntityDeletionOrUpdateAdapter<PremiumStatus>(database) {

            @Override
            public String createQuery() {

                // Matches on id alone; the entitled value of the passed object plays no part in
                // which row is removed.
                return "DELETE FROM `premium_status` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PremiumStatus value) {

                statement.bindLong(1, value.getId());
            }
        };

        this.donationDeleteAdapter = new EntityDeletionOrUpdateAdapter<Donation>(database) {

            @Override
            public String createQuery() {

                return "DELETE FROM `donations` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Donation value) {

                statement.bindLong(1, value.getId());
            }
        };

        this.premiumUpdateAdapter = new EntityDeletionOrUpdateAdapter<PremiumStatus>(database) {

            @Override
            public String createQuery() {

                // OR ABORT fails the statement on a constraint violation instead of replacing
                // rows.
                return "UPDATE OR ABORT `premium_status` SET `entitled` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PremiumStatus value) {

                statement.bindLong(1, value.getEntitled() ? 1 : 0);
                statement.bindLong(2, value.getId());
                // The third placeholder is the WHERE key. Binding the same id as the second leaves
                // the key unchanged, e.g. id 5 gives SET entitled = ?, id = 5 WHERE id = 5.
                statement.bindLong(3, value.getId());
            }
        };

        this.donationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Donation>(database) {

            @Override
            public String createQuery() {

                return "UPDATE OR ABORT `donations` SET `id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Donation value) {

                statement.bindLong(1, value.getId());
                // Both placeholders get the same id, so the update rewrites id with its own value
                // and the row keeps its key.
                statement.bindLong(2, value.getId());
            }
        };
    }

    @Override
    public void upsertAll(final PremiumRecord... records) {

        // Whatever writes the interface's default implementation performs are grouped in this one
        // transaction, so they commit together or not at all.
        this.database.beginTransaction();

        try {

            ScheduleDao.DefaultImpls.upsertAll(this, records);

            // Reached only if the default implementation returns normally; if it throws,
            // endTransaction rolls back everything written here.
            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<PremiumStatus> getPremiumStatus() {

        // Acquired once per LiveData and reused on every re-query; the query has no bind
        // arguments, hence the count of 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM premium_status LIMIT 1",
                0);

        // The LiveData watches premium_status and reruns call() when that table is invalidated;
        // false means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "premium_status" }, false, new Callable<PremiumStatus>() {
            @Override
            public PremiumStatus call() throws Exception {

                // Stays null when the table has no rows, so observers must handle a null value.
                PremiumStatus result = null;

                final Cursor cursor = DBUtil.query(
                                PremiumStatusDaoImpl.this.database,
                                query,
                                false,
                                null);

                try {

                    // Column positions are looked up by name, which throws if the result lacks
                    // that column.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "entitled");
                    final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                    // Without ORDER BY, which row LIMIT 1 returns when several exist is left to
                    // SQLite.
                    if(cursor.moveToFirst()) {

                        result = new PremiumStatus(cursor.getInt(columnIndexOrThrow) != 0);
                        result.setId(cursor.getInt(columnIndexOrThrow_1));
                    }
                } finally {

                    // Only the cursor is closed here; the query object is reused by later reruns.
                    cursor.close();
                }

                return result;
            }

            @Override
            protected void finalize() {

                // Returns the pooled query once the callable is garbage-collected, since every
                // rerun needs it until then.
                query.release();
            }
        });
    }

    @Override
    public LiveData<Donation> getDonations() {

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM donations LIMIT 1",
                0);

        return this.database.getInvalidationTracker().createLiveData(new String[] { "donations" }, false, new Callable<Donation>() {
            @Override
            public Donation call() throws Exception {

                Donation result = null;

                final Cursor cursor = DBUtil.query(
                                PremiumStatusDaoImpl.this.database,
                                query,
                                false,
                                null);

                try {

                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                    if(cursor.moveToFirst()) {

                        // Donation is built without arguments and its id set afterwards, because
                        // id is the table's only column.
                        result = new Donation();
                        result.setId(cursor.getInt(columnIndexOrThrow));
                    }
                } finally {

                    cursor.close();
                }

                return result;
            }

            @Override
            protected void finalize() {

                query.release();
            }
        });
    }

    @Override
    public void insertPremiumStatus(final PremiumStatus record) {

        // Throws if called inside a suspending transaction, where this blocking write must not
        // run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {

            // With OR REPLACE, a record whose id already exists overwrites that row.
            this.premiumInsertAdapter.insert(record);

            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    @Override
    public void insertDonation(final Donation record) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {

            this.donationInsertAdapter.insert(record);

            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    /**
     * No type converters are needed, since every column holds a boolean or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {

        return Collections.emptyList();
    }
}
