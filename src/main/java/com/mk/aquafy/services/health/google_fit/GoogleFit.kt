/*
 * Links the app's weight and hydration records with the Google Fit history API. Stored preferences
 * and the granted Fit permissions decide what is synced, and access is requested through an
 * attached Activity. The result is published on accessState, and once access is granted a
 * broadcast PendingIntent to GoogleFitReceiver is registered for weight updates. Each write builds
 * a raw data source for the local device and sends its request from a coroutine on ioDispatcher;
 * failures go to reportError. attachActivity must run before sign-in can be requested, and that
 * activity must forward onActivityResult so a granted permission reaches grantAccess.
 */
package com.mk.aquafy.services.health.google_fit

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataDeleteRequest
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import dialogs.ErrorDialogs
import app.notify.ErrorNotifications
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The account, options and dispatcher are injected. The account is used for reads and writes,
 * while subscribe and unsubscribe obtain theirs from getAccountForExtension with the same options.
 */
class GoogleFit(val app: Context, private val options: FitnessOptions, val account: GoogleSignInAccount, private val errorDialogs: ErrorDialogs, private val errorNotifications: ErrorNotifications, private val ioDispatcher: CoroutineDispatcher) {
    /**
     * Starts false. grantAccess sets it to true and requestSignIn sets it to false; postValue lets
     * either be called off the main thread.
     */
    val accessState = MutableLiveData(false)
    /**
     * The last activity passed to attachActivity. It is the only host used for sign-in requests
     * and error dialogs.
     */
    private var activity: Activity? = null

    init {
        // On construction the weight listener is only re-registered when permissions are already
        // held and both the sync and receive-weight preferences are on. No sign-in is attempted
        // here because no activity exists yet.
        if (hasPermissions() && isWeightReceiveEnabled()) subscribeFitness()
    }
    private fun ensureAccess(activity: Activity) {
        // Both checks must pass: the injected account must hold the scopes in options, and a last
        // signed-in account must exist. Otherwise the permission flow starts.
        if (hasPermissions() && hasSignedInAccount(activity)) grantAccess()
        else requestSignIn(activity)
    }

    private fun grantAccess(){
        accessState.postValue(true)
        subscribeFitness()
    }

    private fun subscribeFitness(){
        // Request code 0 and the same Intent are rebuilt in unsubscribeFitness, so both resolve to
        // the same PendingIntent and unregistering matches the registration. From Android 12 a
        // mutability flag is mandatory, hence FLAG_MUTABLE on S and above.
        val pendingIntent = PendingIntent.getBroadcast(app, 0, Intent(app, GoogleFitReceiver::class.java), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
        val subscribeOptions = DataUpdateListenerRegistrationRequest.Builder()
            .setDataType(DataType.TYPE_WEIGHT)
            .setPendingIntent(pendingIntent)
            .build()
        Fitness.getHistoryClient(app, GoogleSignIn.getAccountForExtension(app, options)).registerDataUpdateListener(subscribeOptions).addOnSuccessListener {
        }
    }

    private fun reportError(e: GoogleFitError){
        // A dialog is shown only when an activity is attached and the app is in the foreground. If
        // takeIf yields null, the Elvis branch posts a notification instead. After a dialog, also
        // returns the non-null activity, so no notification is added.
        activity?.takeIf { BaseApp.isForeground }?.also {
            errorDialogs.show(it, e)
        } ?: errorNotifications.show(e)
    }

    private fun requestSignIn(activity: Activity){
        // Access is marked false while the permission screen is pending. Its outcome comes back
        // through onActivityResult with REQUEST_SIGN_IN_CODE.
        accessState.postValue(false)
        GoogleSignIn.requestPermissions(
            activity,
            REQUEST_SIGN_IN_CODE,
            account,
            options
        )
    }

    private fun unsubscribeFitness(){
        val pendingIntent = PendingIntent.getBroadcast(app, 0, Intent(app, GoogleFitReceiver::class.java), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
        Fitness.getHistoryClient(app, GoogleSignIn.getAccountForExtension(app, options)).unregisterDataUpdateListener(pendingIntent).addOnSuccessListener {
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity forwards every result, so results for other request codes are ignored.
        if (requestCode != REQUEST_SIGN_IN_CODE) return
        when (resultCode) {
            // Any result other than RESULT_OK, including a cancel, is reported as
            // ACCESS_NOT_GRANTED.
            Activity.RESULT_OK -> grantAccess()
            else -> reportError(GoogleFitError.ACCESS_NOT_GRANTED)
        }
    }

    /**
     * Re-applies the current weight-receive preference without checking permissions: it registers
     * when the preference is enabled and unregisters otherwise.
     */
    fun resumeSync(){
        if(isWeightReceiveEnabled()) subscribeFitness()
        else unsubscribeFitness()
    }

    suspend fun getWeight(): Float? {
        // The local clock time is converted as if it were UTC. The zone offset only shifts this
        // ten-year window by hours.
        val startTime = LocalDateTime.now().minusYears(10).toInstant(ZoneOffset.UTC).toEpochMilli()
        val endTime = System.currentTimeMillis()
        // With a limit of 1, at most one weight point comes back for the window.
        val request = DataReadRequest.Builder()
            .setLimit(1)
            .read(DataType.TYPE_WEIGHT)
            .setTimeRange( startTime, endTime, TimeUnit.MILLISECONDS)
            .build()
        val response = Fitness.getHistoryClient(app, account).readData(request).await()
        // Returns null when no weight point falls within the window. The await throws if the read
        // task fails, so callers must handle that.
        return response.getDataSet(DataType.TYPE_WEIGHT).dataPoints.firstOrNull()?.getValue(Field.FIELD_WEIGHT)?.asFloat()
    }

    fun attachActivity(act: Activity){
        activity = act
        // Access is only checked, and sign-in only requested, when the Google Fit preference is
        // on.
        if(isSyncEnabled()) ensureAccess(act)
    }

    fun saveWeight(weight: Float) {
        if(!isWeightSendEnabled()) return
        // Fire-and-forget on GlobalScope: the caller returns at once, and failures are reported
        // instead of thrown.
        GlobalScope.launch(ioDispatcher) {
            try {
                val ds = DataSource.Builder()
                    .setDevice(Device.getLocalDevice(app))
                    .setAppPackageName(app)
                    .setType(DataSource.TYPE_RAW)
                    .setDataType(DataType.TYPE_WEIGHT)
                    .build()
                val point = DataPoint.builder(ds)
                    .setTimestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                    .setField(Field.FIELD_WEIGHT, weight)
                    .build()
                val tsk = Fitness.getHistoryClient(app, account).insertData(DataSet.create(ds).apply {
                    add(point)
                })
                // Awaiting the insert lets a failed task surface here as an exception and reach
                // the catch block.
                tsk.await()
            }catch (e: Exception){
                reportError(GoogleFitError.WEIGHT_NOT_SAVED)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun saveDrink(drink: Drink) {
        if(!isHydrationSendEnabled()) return
        GlobalScope.launch(ioDispatcher) {
            try {
                // Naming the stream with drink.id gives each drink its own data source.
                // updateDrink and deleteDrink rebuild the identical source to target that same
                // drink.
                val ds = DataSource.Builder()
                    .setDevice(Device.getLocalDevice(app))
                    .setAppPackageName(app)
                    .setType(DataSource.TYPE_RAW)
                    .setDataType(DataType.TYPE_HYDRATION)
                    .setStreamName(drink.id)
                    .build()
                val point = DataPoint.builder(ds)
                    .setTimestamp(DateFormatter.toInstant(drink.date).toEpochMilli(), TimeUnit.MILLISECONDS)
                    .setField(Field.FIELD_VOLUME, drink.capacityInMlRaw.toFloat() / 1000f)
                    .build()
                val tsk = Fitness.getHistoryClient(app, account).insertData(DataSet.create(ds).apply {
                    add(point)
                })
                tsk.await()
            }catch (e: Exception){
                reportError(GoogleFitError.DRINK_NOT_SAVED)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun updateDrink(drink: Drink){
        if(!isHydrationSendEnabled()) return
        GlobalScope.launch(ioDispatcher) {
            try {
                val ds = DataSource.Builder()
                    .setDevice(Device.getLocalDevice(app))
                    .setAppPackageName(app)
                    .setType(DataSource.TYPE_RAW)
                    .setDataType(DataType.TYPE_HYDRATION)
                    .setStreamName(drink.id)
                    .build()
                val volume = drink.capacityInMlRaw.toFloat() / 1000f
                val point = DataPoint.builder(ds)
                    .setTimestamp(DateFormatter.toInstant(drink.date).toEpochMilli(), TimeUnit.MILLISECONDS)
                    .setField(Field.FIELD_VOLUME, volume)
                    .build()
                val dataSet = DataSet.create(ds)
                dataSet.add(point)
                // Truncating an Instant works in UTC. A drink at 23:30 UTC therefore maps to that
                // day's 00:00 to next-day 00:00 UTC interval, which contains the point's timestamp
                // as an update request requires.
                val day = DateFormatter.toInstant(drink.date).truncatedTo(ChronoUnit.DAYS)
                val request = DataUpdateRequest.Builder()
                    .setDataSet(dataSet)
                    .setTimeInterval(day.toEpochMilli(), day.plus(1, ChronoUnit.DAYS).toEpochMilli(), TimeUnit.MILLISECONDS)
                    .build()
                Fitness.getHistoryClient(app, account).updateData(request).await()
            }catch (e: Exception){
                reportError(GoogleFitError.DRINK_NOT_UPDATED)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun deleteDrink(drink: Drink){
        if(!isHydrationSendEnabled()) return
        GlobalScope.launch(ioDispatcher) {
            try {
                val ds = DataSource.Builder()
                    .setDevice(Device.getLocalDevice(app))
                    .setAppPackageName(app)
                    .setType(DataSource.TYPE_RAW)
                    .setDataType(DataType.TYPE_HYDRATION)
                    .setStreamName(drink.id)
                    .build()
                // The delete removes hydration points from this drink's stream only, within the
                // UTC day that contains the drink's date.
                val day = DateFormatter.toInstant(drink.date).truncatedTo(ChronoUnit.DAYS)
                val request = DataDeleteRequest.Builder()
                    .addDataSource(ds)
                    .addDataType(DataType.TYPE_HYDRATION)
                    .setTimeInterval(day.toEpochMilli(), day.plus(1, ChronoUnit.DAYS).toEpochMilli(), TimeUnit.MILLISECONDS)
                    .build()
                Fitness.getHistoryClient(app, account).deleteData(request).await()
            }catch (e: Exception){
                reportError(GoogleFitError.DRINK_NOT_DELETED)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun onWeightChanged(weight: Double){

    }

    private fun hasSignedInAccount(context: Context): Boolean = GoogleSignIn.getLastSignedInAccount(context) != null
    /**
     * Defaults to false, so nothing syncs until the user enables it. The send and receive
     * sub-preferences below default to true but are always gated by this one.
     */
    private fun isSyncEnabled() = PreferenceHelper.getBoolean(Preference.GOOGLE_FIT, false)
    private fun hasPermissions() = GoogleSignIn.hasPermissions(account, options)
    private fun isWeightSendEnabled() = isSyncEnabled() && PreferenceHelper.getBoolean(
        Preference.GOOGLE_FIT_SEND_WEIGHT, true)
    private fun isWeightReceiveEnabled() = isSyncEnabled() && PreferenceHelper.getBoolean(
        Preference.GOOGLE_FIT_RECEIVE_WEIGHT, true)
    private fun isHydrationSendEnabled() = isSyncEnabled() && PreferenceHelper.getBoolean(
        Preference.GOOGLE_FIT_SEND_HYDRATION, true)

    companion object {
        // Request code of the Google Fit permission request
        private const val REQUEST_SIGN_IN_CODE = 140
    }
}
