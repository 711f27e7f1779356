/*
 * Supplies platform services and storage: the notification and alarm managers from the context,
 * the drinks_schedule.db Room database and its DrinkScheduleDao.
 */
package app.di2

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import com.mk.aquafy.data.room.DrinksScheduleDB

object ProvidersModule {
    fun provideNotificationManager(ctx: Context) = ctx.getSystemService(NotificationManager::class.java)

    fun provideAlarmManager(ctx: Context) = ctx.getSystemService(AlarmManager::class.java)

    /**
     * Each call builds a new RoomDatabase instance for the same drinks_schedule.db file.
     */
    fun provideDrinksDatabase(ctx: Context) =
        Room.databaseBuilder(ctx, DrinksScheduleDB::class.java, "drinks_schedule.db").build()

    fun provideDrinkScheduleDao(db: DrinksScheduleDB) = db.drinkScheduleDao()
}
