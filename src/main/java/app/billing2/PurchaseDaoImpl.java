/*
 * Room data-access implementation for the purchases table, whose rows pair an integer id with a
 * billing Purchase stored as text. PurchaseConverter turns each Purchase into a string on insert
 * and back into a Purchase on read. Reads are synchronous and return a plain list. Writes run
 * inside an explicit transaction that is marked successful only when the work returns normally.
 */
package app.billing2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entities.PurchaseConverter;
import app.entities.PurchaseRecord;

public final class PurchaseDaoImpl implements SettingsDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<PurchaseRecord> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<PurchaseRecord> deleteAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public PurchaseDaoImpl(RoomDatabase database) {

        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<PurchaseRecord>(database) {
            @Override
            public String createQuery() {

                // OR ABORT makes a duplicate id throw instead of replacing the existing row.
                return "INSERT OR ABORT INTO `purchases` (`data`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseRecord value) {

                final String tmp = PurchaseConverter.toString(value.getData());

                // The converter may yield null, which is stored as SQL NULL rather than as a
                // string.
                if(tmp == null) statement.bindNull(1);
                else statement.bindString(1, tmp);

                // An id of 0 is turned into NULL by nullif, so for an integer primary key SQLite
                // picks the key; a nonzero id already present makes the insert throw.
                statement.bindLong(2, value.getId());
            }
        };

        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PurchaseRecord>(database) {

            @Override
            public String createQuery() {

                return "DELETE FROM `purchases` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseRecord value) {

                statement.bindLong(1, value.getId());
            }
        };

        this.deleteAllAdapter = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Removes every row in one statement; SharedSQLiteStatement lets the compiled
                // statement be reused across calls.
                return "DELETE FROM purchases";
            }
        };
    }

    @Override
    public List<PurchaseRecord> getAllPurchases() {

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM purchases",
                0);

        // Throws if called inside a suspending transaction, where this blocking read must not run.
        this.database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(
                        this.database,
                        query,
                        false,
                        null);

        try {

            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            // Sized to the row count up front; an empty table gives an empty list, never null.
            final List<PurchaseRecord> result = new ArrayList<>(cursor.getCount());

            String tmp;

            while(cursor.moveToNext()) {

                // A NULL data column is passed to the converter as null rather than read as a
                // string.
                tmp = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                final Purchase data = PurchaseConverter.toPurchase(tmp);
                final PurchaseRecord _item = new PurchaseRecord(data);
                _item.setId(cursor.getInt(columnIndexOrThrow_1));

                result.add(_item);
            }

            return result;
        } finally {

            cursor.close();
            // This query is used once, so it goes back to the pool right after the cursor closes.
            query.release();
        }
    }

    @Override
    public void insertPurchases(final Purchase... records) {

        this.database.beginTransaction();

        try {

            // The default implementation's writes share this transaction, so they commit together
            // or roll back together if any throws.
            SettingsDao.DefaultImpls.insertPurchases(this, records);

            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    @Override
    public void deletePurchases(final PurchaseRecord... records) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {

            // Runs the delete once per record, matching on id alone; a record with no matching row
            // changes nothing.
            this.deleteAdapter.handleMultiple(records);

            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    @Override
    public void insertPurchase(final PurchaseRecord record) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {

            // If the insert throws on a duplicate id, setTransactionSuccessful is skipped and
            // endTransaction rolls back.
            this.insertAdapter.insert(record);

            this.database.setTransactionSuccessful();
        } finally {

            this.database.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {

        // No type converters are needed here; the Purchase conversion is done by calling
        // PurchaseConverter directly.
        return Collections.emptyList();
    }
}
