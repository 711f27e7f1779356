/*
 * Runs the Fitbit and Samsung Health services against local back ends. FitbitStandInServer is
 * started once for the class and stopped after the last test. The Fitbit test follows the OAuth
 * path: authorize opens the server's authorize page in an activity, and the test reads the
 * redirect without following it. It checks that MainActivity handles that redirect, launches
 * MainActivity with it, and polls PreferenceStore until tokens are stored. Then it saves a drink,
 * waits on a CountDownLatch fed by the SyncListener, and queries the server's water log with the
 * stored bearer token. The Samsung test inserts a drink and reads the serialised records file the
 * manager writes.
 */
package com.mk.aquafy.services.health

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.di2.GoogleFitProvider
import app.notify.ErrorNotifications
import app.preferences.PreferenceStore
import app.ui.PreferenceHelper
import com.fitbit.standin.FitbitStandInServer
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.main.MainActivity
import com.mk.aquafy.services.health.fitbit.Fitbit
import com.mk.aquafy.services.health.samsung_health.SamsungHealthManager
import com.mk.aquafy.settings.util.Preference
import com.mk.fitbit.internal.utils.FitbitPreference
import dialogs.ErrorDialogs
import java.io.File
import java.io.ObjectInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncListener

@RunWith(RobolectricTestRunner::class)
class HealthSyncTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared by both tests; the builder is made on the health services error channel id.
     */
    private val notifications = ErrorNotifications(
        ctx, ctx.getSystemService(NotificationManager::class.java), NotificationCompat.Builder(ctx, "channel_id_health_services_error")
    )

    companion object {
        // The app builds its Fitbit client when it starts, so the stand-in's address is set before that.
        @JvmStatic @BeforeClass
        fun startServer() { FitbitStandInServer.start(0) }

        @JvmStatic @AfterClass
        fun stopServer() { FitbitStandInServer.stop() }
    }

    @Test
    fun fitbitAuthorisesAndLogsWater() {
        PreferenceHelper.putBoolean(Preference.FITBIT, true)
        // The client is built through the same provider the app itself uses.
        val fitbit = Fitbit(ctx, GoogleFitProvider.createFitbitClient(ctx), ErrorDialogs(ctx), notifications)

        // The browser step: the authorize page redirects to the app, whose MainActivity hands the redirect to Fitbit.
        fitbit.authorize()
        var started: Intent? = null
        // authorize starts its activity asynchronously, so this polls the application's started
        // activities up to 100 times, 50 ms apart. If nothing starts within about 5 s, started
        // stays null and !! fails.
        repeat(100) { if (started == null) { Thread.sleep(50); started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity } }
        val page = URL(started!!.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, because the Location header is the app link the test needs.
        page.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        // The redirect must resolve to MainActivity through the manifest's intent filters.
        assertEquals(MainActivity::class.java.name, ctx.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        // Launching MainActivity with the redirect passes it on to Fitbit, which then exchanges it
        // for tokens.
        Robolectric.buildActivity(MainActivity::class.java, redirect).setup()
        // The refresh token is the last of the token response's values to be stored
        repeat(100) { if (PreferenceStore.getString(ctx, FitbitPreference.FITBIT_REFRESH_TOKEN) == null) Thread.sleep(50) }
        val token = PreferenceStore.getString(ctx, FitbitPreference.FITBIT_ACCESS_TOKEN)
        assertNotNull(token)
        // The stored expiry is an absolute time in milliseconds; 0 when absent, which fails the
        // check below.
        val expiry = PreferenceStore.getLong(ctx, FitbitPreference.FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP, 0)
        // Requires more than 7 hours of validity from now.
        assertTrue(expiry > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(7))

        // Counted down by the first onDrinkChanged; await gives up after 10 s and returns false.
        val saved = CountDownLatch(1)
        var logged: Drink? = null
        fitbit.setSyncListener(object : SyncListener {
            override fun onDrinkChanged(newDrink: Drink, oldDrink: Drink) {
                logged = newDrink
                saved.countDown()
            }
        })
        fitbit.saveDrink(Drink(capacityInMl = 250))
        assertTrue(saved.await(10, TimeUnit.SECONDS))
        // A fitbitId means the server assigned the water log an id.
        assertNotNull(logged!!.fitbitId)

        // The base URL comes from the system property the server sets; LocalDate.toString gives
        // the ISO yyyy-MM-dd form the path uses.
        val day = URL(System.getProperty(FitbitStandInServer.BASE_URL_PROPERTY) + "1/user/-/foods/log/water/date/${LocalDate.now()}.json")
            .openConnection() as HttpURLConnection
        day.setRequestProperty("Authorization", "Bearer $token")
        val body = day.inputStream.bufferedReader().readText()
        // The body doubles as the failure message, so a failed check shows what the server
        // returned.
        assertTrue(body, body.contains("\"logId\":${logged!!.fitbitId}") && body.contains("\"amount\":250"))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun samsungHealthConnectsAndStoresDrink() {
        PreferenceHelper.putBoolean(Preference.SAMSUNG_HEALTH, true)
        val manager = SamsungHealthManager(ctx, ErrorDialogs(ctx), notifications)
        val drink = Drink(capacityInMl = 300)
        manager.insertDrink(drink)
        // The insert completes within one drain of the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val file = File(ctx.filesDir, "samsung_health.dat")
        assertTrue(file.exists())
        // The file holds a Java-serialised map from data type name to records, each record a map
        // of field names to values; the cast is unchecked.
        val all = ObjectInputStream(file.inputStream()).use { it.readObject() } as Map<String, List<Map<String, Any>>>
        val records = all.getValue("com.samsung.health.water_intake")
        // Exactly one water intake record, carrying the drink's id.
        assertEquals(drink.id, records.single()["id"])
    }
}
