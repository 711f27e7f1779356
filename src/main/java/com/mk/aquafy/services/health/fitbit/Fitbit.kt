/*
 * Syncs the app's drinks, drink goal and weight to a Fitbit service, gated by user preferences.
 * Each sync method checks the Fitbit master flag and a per-kind send flag, then launches a
 * GlobalScope coroutine that calls the service with success and error callbacks. Failures go
 * through handleError, which maps the service's exception type to a user-facing error shown as a
 * dialog or a notification. attach supplies the activity for dialogs, and setSyncListener receives
 * drinks updated with their Fitbit log id. Authorization starts in authorize, and handleRedirect
 * feeds the returned code into requestToken.
 */
package com.mk.aquafy.services.health.fitbit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import app.fitness.ServiceError
import com.mk.fitbit.internal.services.retrofit.spotify.models.ServiceExceptionType
import dialogs.ErrorDialogs
import app.fitbit.FitbitService
import logging.ErrorLogger
import app.notify.ErrorNotifications
import app.ui.PreferenceHelper
import sync.SyncListener
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Fitbit(
    private val app: Context,
    private val service: FitbitService,
    private val errorDialogs: ErrorDialogs,
    private val errorNotifications: ErrorNotifications
) {

    /**
     * Stays null until setSyncListener is called; until then the result of a successful saveDrink
     * is dropped.
     */
    private var syncListener: SyncListener? = null

    /**
     * Set by attach; while it is null, showError falls back to notifications.
     */
    private var activity: Activity? = null

    /**
     * Space-separated permission list passed unchanged to service.authorize.
     */
    private val scope = "activity heartrate location nutrition profile weight"
    /**
     * Recomputed on every read, so saveDrink stamps the day on which the coroutine calls the
     * service, in ISO yyyy-MM-dd form.
     */
    private val date get() = LocalDate.now().format(DateTimeFormatter.ISO_DATE)

    fun attach(act: Activity) {
        activity = act
    }

    companion object

    /**
     * Server and parsing failures are wrapped with a message, recorded to Crashlytics and shown as
     * UNKNOWN. Any exception type not listed is ignored, with no UI and no log.
     */
    internal fun handleError(error: ServiceError) {
        when (error.exceptionType) {
            ServiceExceptionType.IO -> showError(FitbitError.NETWORK_CONNECTION)
            ServiceExceptionType.AUTHENTICATION_FAILED -> {
                showError(FitbitError.AUTHENTICATION)
            }

            ServiceExceptionType.SERVER -> {
                val exception = IllegalStateException("Error at server side", error.exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                showError(FitbitError.UNKNOWN)
            }

            ServiceExceptionType.DATA_PARSING -> {
                val exception = IllegalStateException("Error at parsing data", error.exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                showError(FitbitError.UNKNOWN)
            }

            else -> {}
        }
    }

    // Shows a dialog while an activity is available and the app is in the foreground, otherwise a notification
    private fun showError(error: FitbitError) {
        // Copied to a local so the null check holds for the smart cast on this mutable property.
        val activity = this.activity
        if (activity != null && BaseApp.isInForeground()) {
            errorDialogs.show(activity, error)
        } else {
            errorNotifications.show(error)
        }
    }

    fun deleteDrink(drink: Drink) {
        if (!isHydrationSyncEnabled()) {
            return
        }
        GlobalScope.launch {
            // A drink without a fitbitId sends no request; the id is converted with toLong for the
            // service.
            drink.fitbitId?.let {
                service.deleteWater(
                    it.toLong(),
                    onDeleted = {
                    },
                    onFailed = {
                        handleError(it)
                    }
                )
            }
        }
    }

    // Extracts the authorization code from the redirect URI
    fun handleRedirect(intent: Intent) {
        val uri = intent.dataString
        if (uri != null && uri.contains("code=")) {
            val code = uri.split("code=")[1].split("#")[0]
            requestToken(code)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onDestroy() {

    }

    fun saveDrink(drink: Drink) {
        if (!isHydrationSyncEnabled()) {
            return
        }
        // The method returns at once; the service result arrives later through the callbacks.
        GlobalScope.launch {
            service.saveWater(
                amount = drink.capacityInMl.toString(),
                date = date,
                onSuccess = {
                    val savedDrink = drink.copy(fitbitId = it.waterLog.logId)
                    syncListener?.onDrinkChanged(savedDrink, drink)
                },
                onError = {
                    handleError(it)
                }
            )
        }
    }

    fun saveWeight(weight: Float) {
        if (!isWeightSyncEnabled()) {
            return
        }
        GlobalScope.launch {
            val now = LocalDate.now()
            val date = now.format(DateTimeFormatter.ISO_DATE)
            // Date and time are sent as separate strings, the time in 24-hour form such as
            // 14:05:09.
            val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
            service.setWeight(
                weight = weight.toString(),
                date = date,
                time = time,
                onSuccess = {
                },
                onError = {
                    handleError(it)
                }
            )
        }
    }

    fun setSyncListener(callback: SyncListener) {
        this.syncListener = callback
    }

    fun updateDrink(drink: Drink) {
        if (!isHydrationSyncEnabled()) {
            return
        }
        GlobalScope.launch {
            drink.fitbitId?.let {
                service.updateWater(
                    logId = it.toLong(),
                    amount = drink.capacityInMl.toString(),
                    onSuccess = {

                    },
                    onError = {
                        handleError(it)
                    }
                )
            }
        }
    }

    fun updateDrinkGoal(goal: Double) {
        if (!isHydrationSyncEnabled()) {
            return
        }
        GlobalScope.launch {
            service.setWaterGoal(
                goal = goal.toString(),
                onSuccess = {

                },
                onError = {
                    handleError(it)
                }
            )
        }
    }

    private fun isFitbitEnabled(): Boolean {
        // The master flag defaults to off while the per-kind flags default to on, so enabling
        // Fitbit alone turns on both hydration and weight sync.
        return PreferenceHelper.getBoolean(Preference.FITBIT, false)
    }

    private fun isHydrationSyncEnabled(): Boolean {
        return isFitbitEnabled() && PreferenceHelper.getBoolean(Preference.FITBIT_SEND_HYDRATION, true)
    }

    private fun isWeightSyncEnabled(): Boolean {
        return isFitbitEnabled() && PreferenceHelper.getBoolean(Preference.FITBIT_SEND_WEIGHT, true)
    }

    private fun requestToken(code: String) {
        GlobalScope.launch {
            // The catch handles exceptions thrown by the call itself; failures the service reports
            // go to errorListener and then handleError instead.
            try {
                service.handleAuthorizationResult(code,
                    listener = {

                    },
                    errorListener = {
                        handleError(it)
                    }
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun authorize() {
        GlobalScope.launch {
            service.authorize(scope)
        }
    }
}
