package com.mk.aquafy.services.health.fitbit

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.fitbit.FitbitService
import app.fitness.WaterGoal
import app.fitness.Weight
import app.notify.ErrorNotifications
import app.preferences.PreferenceStore
import app.ui.PreferenceHelper
import com.fitbit.standin.FitbitStandInServer
import com.mk.aquafy.settings.util.Preference
import com.mk.fitbit.internal.utils.FitbitPreference
import dialogs.ErrorDialogs
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FitbitGoalWeightTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        FitbitStandInServer.stop()
        PreferenceHelper.reset()
    }

    @Test
    fun setsWaterGoalAndLogsWeight() {
        FitbitStandInServer.start(0)
        PreferenceHelper.putBoolean(Preference.FITBIT, true)
        val service = FitbitService(ctx, "client", "secret", "aquafy://fitbit")
        val notifications = ErrorNotifications(ctx, ctx.getSystemService(NotificationManager::class.java), NotificationCompat.Builder(ctx, "channel_id_health_services_error"))
        val fitbit = Fitbit(ctx, service, ErrorDialogs(ctx), notifications)

        // Authorise: the stand-in's authorize page redirects to the app with a code.
        fitbit.authorize()
        var started: Intent? = null
        // Polls up to 100 times, 50 ms apart (about 5 s), for the activity authorize() starts.
        // nextStartedActivity consumes the intent it returns, so the loop stops calling it once
        // one has been captured.
        repeat(100) { if (started == null) { Thread.sleep(50); started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity } }
        val page = URL(started!!.dataString).openConnection() as HttpURLConnection
        // Without this, the connection would try to follow the redirect itself. Reading the raw
        // Location header is what lets the app's redirect, with its code, be handed to
        // handleRedirect as a view intent.
        page.instanceFollowRedirects = false
        fitbit.handleRedirect(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))))
        // The refresh token is the last of the token response's values to be stored
        repeat(100) { if (PreferenceStore.getString(ctx, FitbitPreference.FITBIT_REFRESH_TOKEN) == null) Thread.sleep(50) }
        // Only the access token is asserted. If the refresh-token wait timed out, it would fail
        // here rather than hang.
        assertNotNull(PreferenceStore.getString(ctx, FitbitPreference.FITBIT_ACCESS_TOKEN))

        var goal: WaterGoal? = null
        var weight: Weight? = null
        // The assertions below rely on both callbacks having run by the time runBlocking returns.
        // onError throws, so a failed call fails the test instead of leaving goal or weight null.
        runBlocking {
            service.setWaterGoal("2500.0", onSuccess = { goal = it }, onError = { throw AssertionError(it.toString()) })
            service.setWeight("72.5", LocalDate.now().toString(), "08:30:00", onSuccess = { weight = it }, onError = { throw AssertionError(it.toString()) })
        }
        // The goal is sent as the string "2500.0" but read back as the integer 2500.
        assertEquals(2500, goal!!.goal!!.goal)
        assertEquals(LocalDate.now().toString(), goal!!.goal!!.startDate)
        // single() also checks that exactly one weight entry came back. Entries are untyped maps,
        // so the fields are read by key.
        val entry = weight!!.weight!!.single() as Map<*, *>
        assertEquals(72.5, entry["weight"])
        assertEquals("08:30:00", entry["time"])
    }
}
