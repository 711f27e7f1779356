/*
 * Runs the drink schedule cache and the billing store on Room databases under Robolectric. The
 * schedule test writes through suspend DAO calls and reads back through a LiveData observer. The
 * billing test runs every query on the calling thread and mixes BillingRepository calls with raw
 * SQL.
 */
package app.data

import android.os.Looper
import androidx.room.Room
import app.billing.BillingRepository
import app.drink.schedule.DrinkSchedule
import app.entities.PremiumStatus
import com.mk.aquafy.data.room.DrinksScheduleDB
import com.mk.base.data.room.LocalBillingDb
import kotlinx.coroutines.runBlocking
import app.ui.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DataLayerRoomTest {

    /**
     * Idles the main looper up to 100 times, 50 ms apart; on timeout it just returns, and the next
     * assertion reports the state.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    // The stored premium status outlives the test's application in PreferenceHelper.
    @After
    fun clearPreferences() = PreferenceHelper.reset()

    @Test
    fun scheduleCacheStoresAndClears() {
        // A file database with Room's default executors, so LiveData results arrive only after
        // await idles the looper.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DrinksScheduleDB::class.java, "schedules").build()
        val dao = db.drinkScheduleDao()
        val live = dao.getSchedules()
        var seen: List<DrinkSchedule>? = null
        // observeForever needs no lifecycle, so the query reruns and updates seen after each
        // write.
        live.observeForever { seen = it }
        runBlocking {
            dao.insertList(listOf(DrinkSchedule(0, LocalDate.of(2024, 5, 1), 1000L), DrinkSchedule(1, LocalDate.of(2024, 5, 1), 2000L)))
        }
        await { seen?.size == 2 }
        assertEquals(listOf(1000L, 2000L), seen!!.map { it.time })
        assertEquals(LocalDate.of(2024, 5, 1), seen!![0].date)
        // An array is stored too, and one slot (date and index) is removed alone
        runBlocking { dao.insertArray(arrayOf(DrinkSchedule(2, LocalDate.of(2024, 5, 2), 3000L))) }
        await { seen?.size == 3 }
        // Removes only the 1 May slot with index 1, the 2000 ms entry, leaving the 1000 and 3000
        // entries.
        runBlocking { dao.delete(LocalDate.of(2024, 5, 1), 1) }
        await { seen?.size == 2 }
        assertEquals(listOf(1000L, 3000L), seen!!.map { it.time })
        runBlocking { dao.deleteAll() }
        await { seen?.size == 0 }
        assertEquals(0, seen!!.size)
        db.close()
    }

    @Test
    fun billingStoresPremiumStatusAndPurchasable() {
        // Direct executors and allowMainThreadQueries run every query on the calling thread, so
        // one looper idle is enough before each check.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalBillingDb::class.java, "billing")
            .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
        val repo = BillingRepository(RuntimeEnvironment.getApplication(), db.getSkuDetailsDao(), db.getPremiumDao(), db.getPurchaseDao())
        var status: PremiumStatus? = null
        repo.billingState.observeForever { status = it }
        shadowOf(Looper.getMainLooper()).idle()
        // No entitlement has been stored yet, so nothing non-null has reached the observer.
        assertEquals(null, status)
        repo.setEntitlement(PremiumStatus(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, status!!.entitled)
        // Raw SQL puts in the SKU row with canPurchase 1, so setPurchasable has a row to turn to
        // 0.
        db.openHelper.writableDatabase.execSQL("INSERT INTO AugmentedSkuDetails (canPurchase, sku) VALUES (?, ?)", arrayOf<Any>(1, "premium_sub_1"))
        repo.drinkDao().setPurchasable("premium_sub_1", false)
        db.openHelper.readableDatabase.query("SELECT canPurchase FROM AugmentedSkuDetails WHERE sku = ?", arrayOf<Any>("premium_sub_1")).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        assertEquals(0, repo.settingsDao().getAllPurchases().size)
        db.close()
    }
}
