/*
 * Room data access for the scheduled_drinks table. It maps DrinkSchedule entities to rows through
 * statements built once in the constructor, and maps rows back to entities in a cursor loop in
 * getDrinks. Writes are suspend calls through CoroutinesRoom.execute, each in its own transaction
 * that commits only after setTransactionSuccessful and otherwise rolls back. Dates are stored as
 * strings in both directions through DateUtils. getDrinks returns LiveData that reruns its query
 * whenever the table changes, and insertList wraps the interface's default list insert in one
 * transaction.
 */
package app.data.drinks;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.drink.schedule.DateUtils;
import app.drink.schedule.DrinkSchedule;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ScheduledDrinkDaoImpl implements DrinkScheduleDao {
    /**
     * Shared by every adapter and statement below; all queries and transactions go through it.
     */
    private final RoomDatabase database;

    /**
     * Prepared insert for single entities and arrays, used by insert and insertArray.
     */
    private final EntityInsertionAdapter<DrinkSchedule> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DrinkSchedule> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DrinkSchedule> updateAdapter;

    /**
     * These reusable statements take no entity; each caller must acquire one and release it after
     * use so the next caller can reuse it.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    private final SharedSQLiteStatement deleteQuery;

    public ScheduledDrinkDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DrinkSchedule>(database) {
            @Override
            public String createQuery() {
                // nullif binds a key of 0 as NULL, so an entity with key 0 is written with a NULL
                // key, while a non-zero key that already exists makes INSERT OR REPLACE overwrite
                // that row.
                return "INSERT OR REPLACE INTO `scheduled_drinks` (`index`,`date`,`time`,`key`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DrinkSchedule entity) {
                statement.bindLong(1, entity.getIndex());
                // A date that DateUtils formats to null is stored as SQL NULL; otherwise its
                // string form goes in column 2.
                final String dateString = DateUtils.formatDate(entity.getDate());
                if (dateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateString);
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getKey());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DrinkSchedule>(database) {
            @Override
            public String createQuery() {
                // Matches rows by key alone; the entity's other fields are ignored.
                return "DELETE FROM `scheduled_drinks` WHERE `key` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DrinkSchedule entity) {
                statement.bindLong(1, entity.getKey());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DrinkSchedule>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT cancels the statement on a constraint conflict; the key is bound
                // both as the new value and as the match condition, so an update never changes a
                // row's key.
                return "UPDATE OR ABORT `scheduled_drinks` SET `index` = ?,`date` = ?,`time` = ?,`key` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DrinkSchedule entity) {
                statement.bindLong(1, entity.getIndex());
                final String dateString = DateUtils.formatDate(entity.getDate());
                if (dateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateString);
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getKey());
                statement.bindLong(5, entity.getKey());
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM scheduled_drinks";
                return _query;
            }
        };
        this.deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on date and index rather than key, so every row sharing both values is
                // removed.
                return "DELETE FROM scheduled_drinks WHERE date = ? AND `index` = ?";
            }
        };
    }

    @Override
    public LiveData<List<DrinkSchedule>> getDrinks() {
        final String _sql = "SELECT * FROM scheduled_drinks";
        // Zero bind arguments; this query object is reused by every rerun and released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the Callable whenever scheduled_drinks is invalidated and posts the new
        // list; false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"scheduled_drinks"}, false, new Callable<List<DrinkSchedule>>() {
            @Override
            public List<DrinkSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, throwing if a column is
                    // absent, instead of once per row.
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<DrinkSchedule> _result = new ArrayList<DrinkSchedule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DrinkSchedule _item;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        // A NULL date column reaches DateUtils.parseDate as null, and whatever it
                        // returns becomes the entity's date.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate);
                        }
                        _tmpDate = DateUtils.parseDate(_tmp);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpKey;
                        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                        _item = new DrinkSchedule(_tmpIndex, _tmpDate, _tmpTime, _tmpKey);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every exit, including when a column lookup or parse throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared query object to Room's pool once the LiveData's Callable is
                // garbage collected.
                _statement.release();
            }
        });
    }

    /**
     * Empty because this class needs no Room type converter classes; it converts dates through
     * DateUtils itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // true asks Room to run the Callable inside a transaction; the Object result follows the
        // suspend-function convention of Continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally, after endTransaction,
                // so the shared statement is returned even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this call endTransaction would roll the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final LocalDate date, final int index, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteQuery.acquire();
                // The date goes through the same formatDate the insert adapter uses, so the
                // comparison matches the strings insert stored.
                _stmt.bindString(1, DateUtils.formatDate(date));
                _stmt.bindLong(2, index);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertArray(final DrinkSchedule[] schedules, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Every entity in the array is inserted in one transaction, so a failure part
                    // way also rolls back the rows before it.
                    insertionAdapter.insert(schedules);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertList(final List<DrinkSchedule> schedules,
            final Continuation<? super Unit> continuation) {
        // withTransaction runs the interface's default insertList inside one suspending
        // transaction; the inner continuation is passed on, not the outer one.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> innerContinuation) {
                return DrinkScheduleDao.DefaultImpls.insertList(ScheduledDrinkDaoImpl.this, schedules, innerContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insert(final DrinkSchedule schedule, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Single-entity form of insertArray, with its own transaction.
                    insertionAdapter.insert(schedule);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
