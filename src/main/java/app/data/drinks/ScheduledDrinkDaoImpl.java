package app.data.drinks;

import ac.w_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.drink.schedule.DateUtils;
import app.drink.schedule.DrinkSchedule;

import dc.d_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lc.l_2;

import w0.b_2;
import w0.c_2;

import y0.k_2;

public final class ScheduledDrinkDaoImpl implements DrinkScheduleDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DrinkSchedule> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DrinkSchedule> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DrinkSchedule> updateAdapter;

    private final SharedSQLiteStatement deleteAllQuery;

    public ScheduledDrinkDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DrinkSchedule>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `scheduled_drinks` (`index`,`date`,`time`,`key`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final k_2 statement, final DrinkSchedule entity) {
                statement.d0(1, entity.getIndex());
                final String dateString = DateUtils.formatDate(entity.getDate());
                if (dateString == null) {
                    statement.O0(2);
                } else {
                    statement.B(2, dateString);
                }
                statement.d0(3, entity.getTime());
                statement.d0(4, entity.getVolume());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DrinkSchedule>(database) {
            @Override
            public String d() {
                return "DELETE FROM `scheduled_drinks` WHERE `key` = ?";
            }

            @Override
            public void bind(final k_2 statement, final DrinkSchedule entity) {
                statement.d0(1, entity.getVolume());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DrinkSchedule>(database) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `scheduled_drinks` SET `index` = ?,`date` = ?,`time` = ?,`key` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(final k_2 statement, final DrinkSchedule entity) {
                statement.d0(1, entity.getIndex());
                final String dateString = DateUtils.formatDate(entity.getDate());
                if (dateString == null) {
                    statement.O0(2);
                } else {
                    statement.B(2, dateString);
                }
                statement.d0(3, entity.getTime());
                statement.d0(4, entity.getVolume());
                statement.d0(5, entity.getVolume());
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM scheduled_drinks";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<DrinkSchedule>> getDrinks() {
        final String _sql = "SELECT * FROM scheduled_drinks";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.m().e(new String[] {"scheduled_drinks"}, false, new Callable<List<DrinkSchedule>>() {
            @Override
            public List<DrinkSchedule> call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = b_2.e(_cursor, "index");
                    final int _cursorIndexOfDate = b_2.e(_cursor, "date");
                    final int _cursorIndexOfTime = b_2.e(_cursor, "time");
                    final int _cursorIndexOfVolume = b_2.e(_cursor, "key");
                    final List<DrinkSchedule> _result = new ArrayList<DrinkSchedule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DrinkSchedule _item;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate);
                        }
                        _tmpDate = DateUtils.parseDate(_tmp);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpVolume;
                        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                        _item = new DrinkSchedule(_tmpIndex, _tmpDate, _tmpTime, _tmpVolume);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.j();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(final d_2<? super w_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<w_2>() {
            @Override
            public w_2 call() throws Exception {
                final k_2 _stmt = deleteAllQuery.a();
                database.e();
                try {
                    _stmt.J();
                    database.E();
                    return w_2.a;
                } finally {
                    database.i();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertArray(final DrinkSchedule[] schedules, final d_2<? super w_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<w_2>() {
            @Override
            public w_2 call() throws Exception {
                database.e();
                try {
                    deletionAdapter.handleMultiple(schedules);
                    database.E();
                    return w_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertList(final List<DrinkSchedule> schedules,
            final d_2<? super w_2> continuation) {
        return RoomDatabaseKt.withTransaction(database, new l_2<d_2<? super w_2>, Object>() {
            @Override
            public Object r(final d_2<? super w_2> innerContinuation) {
                return DefaultImpls.insertDefault(ScheduledDrinkDaoImpl.this, schedules, innerContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insert(final DrinkSchedule schedule, final d_2<? super w_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<w_2>() {
            @Override
            public w_2 call() throws Exception {
                database.e();
                try {
                    insertionAdapter.h(schedule);
                    database.E();
                    return w_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }
}
