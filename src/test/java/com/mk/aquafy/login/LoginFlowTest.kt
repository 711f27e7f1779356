/*
 * Drives a guest sign-in end to end under Robolectric without any activity. repository() wires a
 * FirebaseRepository by hand from error and reminder notification helpers, an ActivityRouter over
 * the three health services and a RemoteComponent, passing Dispatchers.Unconfined wherever a
 * dispatcher is taken. The test hands that repository to a LoginViewModel, starts auth observation
 * before requesting sign-in, and polls with idle until LiveData callbacks report. Once signed in
 * it reads the default drink templates, adds one drink for today and reads the day back through
 * the raw suspend accessor.
 */
package com.mk.aquafy.login

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import app.fitbit.FitbitService
import app.notify.ErrorNotifications
import app.notify.NotificationHelper
import app.repo.FirebaseRepository
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.services.health.fitbit.Fitbit
import com.mk.aquafy.services.health.google_fit.GoogleFit
import com.mk.aquafy.services.health.samsung_health.SamsungHealthManager
import com.mk.aquafy.utilities.RemoteComponent
import dialogs.ErrorDialogs
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routing.ActivityRouter

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    private fun repository(): FirebaseRepository {
        val nm = ctx.getSystemService(NotificationManager::class.java)
        // A local function rather than one value, so each caller gets its own
        // NotificationCompat.Builder and no two helpers share a builder.
        fun builder() = NotificationCompat.Builder(ctx, "test")
        val errors = ErrorNotifications(ctx, nm, builder())
        val options = FitnessOptions.builder().build()
        val router = ActivityRouter(
            ctx,
            GoogleFit(ctx, options, GoogleSignIn.getAccountForExtension(ctx, options), ErrorDialogs(ctx), errors, Dispatchers.Unconfined),
            Fitbit(ctx, FitbitService(ctx, "client", "secret", "aquafy://fitbit"), ErrorDialogs(ctx), errors),
            SamsungHealthManager(ctx, ErrorDialogs(ctx), errors)
        )
        // Five separate builders, one per builder parameter of NotificationHelper.
        val notifications = NotificationHelper(ctx, nm, builder(), builder(), builder(), builder(), builder(), Dispatchers.Unconfined)
        return FirebaseRepository(ctx, router, RemoteComponent(ctx, notifications, Dispatchers.Unconfined, Dispatchers.Unconfined))
    }

    /**
     * Polls up to 100 rounds. Each round drains the main looper and returns as soon as done()
     * holds, otherwise sleeps 20 ms so work on other threads can post back. After about 2 s it
     * simply returns, and the assertion that follows reports the failure.
     */
    private fun idle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun guestSignsInAnonymouslyAndGetsData() {
        val repo = repository()
        val model = LoginViewModel(repo)
        // Auth is observed and the success observer registered before requestSignIn, so the
        // success event cannot fire before anyone listens.
        model.observeAuth()
        var succeeded = false
        model.signInSuccessEvent.observeForever { succeeded = true }

        model.requestSignIn()
        idle { succeeded }
        assertTrue(succeeded)
        assertTrue(repo.isSignedIn())
        assertTrue(repo.isSignedInAnonymously)

        // The new user's templates are the defaults; a drink added today is read back.
        var templates: List<Drink>? = null
        // observeForever needs no lifecycle owner; templates stays null until the first emission,
        // which is what idle waits for.
        repo.getDrinksLive().observeForever { templates = it }
        idle { templates != null }
        assertTrue(templates!!.isNotEmpty())
        var saved = false
        repo.addDrink(Drink(title = "Water", capacityInMl = 250), LocalDate.now()).observeForever { saved = true }
        idle { saved }
        // getFullHistoryDayRaw is a suspend call, so runBlocking waits for it on the test thread
        // after the add has been acknowledged.
        val day = runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }
        // Comparing whole lists means exactly one 250 ml drink: a second drink stored for today
        // would also fail the check.
        assertEquals(listOf(250L), day.drinks.map { it.capacityInMl })
        // Ends the auth observation begun by observeAuth.
        model.stopListening()
    }
}
