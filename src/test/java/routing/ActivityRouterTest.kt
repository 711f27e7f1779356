/*
 * Robolectric test that takes the health-service router from a created MainActivity and checks
 * that each drink is written only to the services whose preference is on. Google Fit points are
 * read back through the Fitness history client. Samsung Health data is read from a file in the
 * app's files directory. After the test, reset clears PreferenceHelper.
 */
package routing

import android.content.Context
import android.os.Looper
import app.ui.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.main.MainActivity
import com.mk.aquafy.settings.util.Preference
import app.di2.GoogleFitProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityRouterTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @After
    fun reset() = PreferenceHelper.reset()

    // Stream names (the drink ids, last part of the stream identifier) of the hydration points the Google Fit stand-in holds.
    private fun googleFitDrinkIds(): List<String> {
        val options = GoogleFitProvider.buildFitnessOptions()
        // The range runs from 1 ms to one minute past now, so a point stamped at insert time
        // always falls inside it.
        val request = DataReadRequest.Builder().read(DataType.TYPE_HYDRATION)
            .setTimeRange(1, System.currentTimeMillis() + 60_000, TimeUnit.MILLISECONDS).build()
        val response = runBlocking { Fitness.getHistoryClient(ctx, GoogleSignIn.getAccountForExtension(ctx, options)).readData(request).await() }
        return response.getDataSet(DataType.TYPE_HYDRATION).dataPoints.map { it.dataSource.streamIdentifier.substringAfterLast(":") }
    }

    private fun samsungHealthHolds(drink: Drink): Boolean {
        // Drains the main looper first, so a queued write can reach the file before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(ctx.filesDir, "samsung_health.dat")
        // ISO-8859-1 maps each byte to one character, so decoding never fails and the id is found
        // wherever its bytes appear unchanged.
        return file.exists() && file.readBytes().toString(Charsets.ISO_8859_1).contains(drink.id)
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        // Up to 100 tries, 50 ms apart, so about 5 s before giving up.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return true; Thread.sleep(50) }
        return false
    }

    @Test
    fun drinksGoOnlyToEnabledServices() {
        val router = Robolectric.buildActivity(MainActivity::class.java).create().get().healthServices

        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, true)
        val first = Drink(capacityInMl = 250)
        router.insertDrink(first)
        assertTrue(waitFor { first.id in googleFitDrinkIds() })
        assertFalse(samsungHealthHolds(first))

        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, false)
        PreferenceHelper.putBoolean(Preference.SAMSUNG_HEALTH, true)
        val second = Drink(capacityInMl = 300)
        router.insertDrink(second)
        // Checked right away without waitFor, so the Samsung Health write must be complete after a
        // single idle.
        assertTrue(samsungHealthHolds(second))
        // Google Fit is off by now. The pause gives a wrong write time to appear before the check
        // that the second drink is absent.
        Thread.sleep(300)
        assertFalse(second.id in googleFitDrinkIds())
    }
}
