/*
 * Implements DrinkDao over a RoomDatabase with one SharedSQLiteStatement reused across calls.
 * setPurchasable acquires that statement, binds its values, runs the update inside a transaction
 * and releases it.
 */
package app.billing2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DrinkDaoImpl implements DrinkDao {

    private final RoomDatabase database;
    private final SharedSQLiteStatement setPurchasableStatement;

    public DrinkDaoImpl(RoomDatabase database) {

        this.database = database;

        this.setPurchasableStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Placeholder order must match the binds in setPurchasable: canPurchase is index 1
                // and sku is index 2.
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    @Override
    public void setPurchasable(final String sku, final boolean canPurchase) {

        this.database.assertNotSuspendingTransaction();

        final SupportSQLiteStatement statement = this.setPurchasableStatement.acquire();
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        statement.bindLong(1, canPurchase ? 1 : 0);
        statement.bindString(2, sku);

        this.database.beginTransaction();

        try {

            statement.executeUpdateDelete();

            this.database.setTransactionSuccessful();
        } finally {

            // Both steps sit in finally. A failed update is rolled back, because success was never
            // marked, and the statement is still released for reuse.
            this.database.endTransaction();
            this.setPurchasableStatement.release(statement);
        }
    }

    public static List<Class<?>> getRequiredConverters() {

        return Collections.emptyList();
    }
}
