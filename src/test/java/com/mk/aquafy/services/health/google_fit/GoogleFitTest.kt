/*
 * Tests the Google Fit integration under Robolectric by reading the Fit history back with the same
 * account and options the code under test uses. The tests cover drink writes, updates and deletes,
 * a saved weight, and a weight pushed by another source. That pushed weight is followed through
 * the GoogleFitReceiver broadcast, a scheduled GoogleFitUpdateService job, and into the drink
 * profile. They also check that MainActivity's access request is granted only by its own result,
 * and that a failing write shows exactly one dialog. Asynchronous work is awaited with waitFor,
 * and preferences are reset after each test.
 */
package com.mk.aquafy.services.health.google_fit

import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.di2.GoogleFitProvider
import app.notify.ErrorNotifications
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.main.MainActivity
import com.mk.aquafy.settings.util.Preference
import dialogs.ErrorDialogs
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val options = GoogleFitProvider.buildFitnessOptions()
    /**
     * The account is derived from these same options, so data the test reads is in the account
     * GoogleFit writes to.
     */
    private val account = GoogleSignIn.getAccountForExtension(ctx, options)

    @After
    fun reset() = PreferenceHelper.reset()

    /**
     * Reads every hydration point from 1 ms after the epoch to a minute past now, so a drink dated
     * on an earlier day is still included. Only streams whose identifier ends in ":" plus the
     * drink's id are kept, so each drink is matched by its own stream and other drinks don't
     * count.
     */
    private fun drinkPoints(drink: Drink): List<DataPoint> {
        val request = DataReadRequest.Builder().read(DataType.TYPE_HYDRATION)
            .setTimeRange(1, System.currentTimeMillis() + 60_000, TimeUnit.MILLISECONDS).build()
        val response = runBlocking { Fitness.getHistoryClient(ctx, account).readData(request).await() }
        return response.getDataSet(DataType.TYPE_HYDRATION).dataPoints.filter { it.dataSource.streamIdentifier.endsWith(":" + drink.id) }
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        // Up to 100 rounds, 50 ms apart (about 5 s). Each round idles the main looper first so
        // posted callbacks run before the check. It returns false on timeout so the caller's
        // assertTrue fails.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return true; Thread.sleep(50) }
        return false
    }

    @Test
    fun savesAndDeletesDrinkAndSavesAndReadsWeight() {
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, true)
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT_RECEIVE_WEIGHT, false)
        val notifications = ErrorNotifications(ctx, ctx.getSystemService(NotificationManager::class.java), NotificationCompat.Builder(ctx, "channel_id_health_services_error"))
        // Writes run on Dispatchers.IO, off the test thread, which is why each result below is
        // polled for rather than read at once.
        val googleFit = GoogleFit(ctx, options, account, ErrorDialogs(ctx), notifications, Dispatchers.IO)

        // A drink of an earlier day reaches Fit at its own time.
        val drink = Drink(capacityInMl = 250, date = DateFormatter.toDate(LocalDate.now().minusDays(1)))
        googleFit.saveDrink(drink)
        assertTrue(waitFor { drinkPoints(drink).isNotEmpty() })
        // 250 ml arrives as 0.25 in FIELD_VOLUME, compared within a tolerance of 0.0001.
        assertEquals(0.25f, drinkPoints(drink).single().getValue(Field.FIELD_VOLUME).asFloat(), 0.0001f)
        // The point's timestamp must equal the drink's own date instant, not the time it was
        // saved.
        assertEquals(DateFormatter.toInstant(drink.date).toEpochMilli(), drinkPoints(drink).single().getTimestamp(TimeUnit.MILLISECONDS))

        // The copy keeps the drink's id and so its stream. The check below needs exactly one
        // point, now 0.4, so the update replaces the value rather than adding a second point.
        googleFit.updateDrink(drink.copy(capacityInMl = 400))
        assertTrue(waitFor { drinkPoints(drink).singleOrNull()?.getValue(Field.FIELD_VOLUME)?.asFloat() == 0.4f })

        googleFit.deleteDrink(drink)
        assertTrue(waitFor { drinkPoints(drink).isEmpty() })

        googleFit.saveWeight(72.5f)
        // getWeight is awaited inside each poll until the saved value is read back.
        assertTrue(waitFor { runBlocking { googleFit.getWeight() } == 72.5f })
        // No Google Fit error notification (its fixed id) was posted along the way.
        assertNull(shadowOf(ctx.getSystemService(NotificationManager::class.java)).getNotification(Int.MAX_VALUE - 1000))
    }

    @Test
    fun weightPushedByGoogleFitReachesTheProfileThroughReceiverAndService() {
        val app = ctx as BaseApp
        app.repository.signInAnonymously()
        var profile: DrinkProfile? = null
        // observeForever keeps the profile variable current, so later weight changes show up in
        // it.
        app.repository.getDrinkProfileLive().observeForever { profile = it }
        assertTrue(waitFor { profile != null })
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, true)
        val notifications = ErrorNotifications(ctx, ctx.getSystemService(NotificationManager::class.java), NotificationCompat.Builder(ctx, "channel_id_health_services_error"))
        GoogleFit(ctx, options, account, ErrorDialogs(ctx), notifications, Dispatchers.IO).resumeSync()
        // The 200 ms pause gives resumeSync's work time to run before the outside weight is
        // inserted.
        Thread.sleep(200)

        // Another app writes a weight to Google Fit, which broadcasts the update to the app's receiver.
        val source = DataSource.Builder().setAppPackageName(ctx).setStreamName("scale").setType(DataSource.TYPE_RAW).setDataType(DataType.TYPE_WEIGHT).build()
        val point = DataPoint.builder(source).setTimestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS).setField(Field.FIELD_WEIGHT, 81f).build()
        runBlocking { Fitness.getHistoryClient(ctx, account).insertData(DataSet.create(source).apply { add(point) }).await() }
        var update: Intent? = null
        // Both conditions must hold: a broadcast addressed to GoogleFitReceiver, and a pending job
        // for GoogleFitUpdateService. The last matching broadcast is kept in update for the
        // service call below.
        assertTrue(waitFor {
            update = shadowOf(app).broadcastIntents.lastOrNull { it.component?.className == GoogleFitReceiver::class.java.name }
            update != null && app.getSystemService(JobScheduler::class.java).allPendingJobs
                .any { it.service.className == GoogleFitUpdateService::class.java.name }
        })

        // The job runs the service's work on that intent, as the system does.
        val service = Robolectric.buildService(GoogleFitUpdateService::class.java).create().get()
        // onHandleWork is not public, so it is made accessible and invoked by reflection with the
        // captured broadcast intent.
        GoogleFitUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, update)
        assertTrue(waitFor { profile?.weightKg == 81.0 })
        // Signing out keeps this anonymous user from carrying into other tests.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun accessRequestedByMainActivityIsGrantedOnlyByItsOwnResult() {
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() runs the activity through resume, by which time it has started its access
        // request. That request is captured here for the matching result later.
        val request = shadowOf(activity).nextStartedActivityForResult
        val googleFit = activity.healthServices.googleFit
        assertEquals(false, googleFit.accessState.value)

        // A sign-in result of the login screen doesn't count as Google Fit's permission.
        activity.startActivityForResult(Intent("login"), 8882)
        // receiveResult matches by intent, so this result goes back under the login request's
        // code, not Google Fit's.
        shadowOf(activity).receiveResult(Intent("login"), Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, googleFit.accessState.value)

        // Delivering the result for the activity's own captured request is what flips accessState
        // to true.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, googleFit.accessState.value)
    }

    @Test
    fun aFailedSaveIsReportedOnce() {
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT, true)
        PreferenceHelper.putBoolean(Preference.GOOGLE_FIT_RECEIVE_WEIGHT, false)
        File(ctx.filesDir, "google_fit_history.dat").mkdirs() // Fit's store can't be read, so every write fails
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The count is taken after setup, so dialogs shown while the activity started are not
        // counted.
        val before = ShadowDialog.getShownDialogs().size

        activity.healthServices.googleFit.saveDrink(Drink(capacityInMl = 250))
        assertTrue(waitFor { ShadowDialog.getShownDialogs().size > before })
        // The extra 300 ms and idle give any second report time to appear before the exact count
        // is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }
}
