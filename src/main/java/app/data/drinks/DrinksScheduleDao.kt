package app.data.drinks

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.drink.schedule.DrinkSchedule

@Dao
interface DrinksScheduleDao {

    @Query("SELECT * FROM drink")
    fun getDrinks(): LiveData<MutableList<DrinkSchedule>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(calendar: DrinkSchedule)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArray(calendar: Array<DrinkSchedule>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(calendars: List<DrinkSchedule>) {
        for (calendar in calendars) {
            insert(calendar)
        }
    }

    @Query("DELETE FROM drink")
    suspend fun deleteAll()
}
