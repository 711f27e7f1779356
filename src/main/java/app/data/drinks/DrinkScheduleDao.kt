/*
 * Room DAO for scheduled_drinks rows: it reads them all as LiveData, inserts with REPLACE on
 * conflict, and deletes either every row or one row by date and index.
 */
package app.data.drinks

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.drink.schedule.DrinkSchedule
import java.time.LocalDate

@Dao
interface DrinkScheduleDao {

    @Query("SELECT * FROM scheduled_drinks")
    fun getDrinks(): LiveData<MutableList<DrinkSchedule>>

    fun getSchedules() = getDrinks()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(schedule: DrinkSchedule)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArray(schedules: Array<DrinkSchedule>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(schedules: List<DrinkSchedule>) {
        for (schedule in schedules) {
            insert(schedule)
        }
    }

    @Query("DELETE FROM scheduled_drinks")
    suspend fun deleteAll()

    /**
     * index is backquoted because it is an SQL keyword; LocalDate is not a SQLite type, so binding
     * date needs a type converter on the database.
     */
    @Query("DELETE FROM scheduled_drinks WHERE date = :date AND `index` = :index")
    suspend fun delete(date: LocalDate, index: Int)
}
