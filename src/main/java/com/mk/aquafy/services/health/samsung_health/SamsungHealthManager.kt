/*
 * Copies the app's drinks (insert, update, delete) and weight entries into Samsung Health's
 * water-intake and weight data types, and checks read/write permission for both. Each operation
 * first checks the user's Samsung Health preferences. It then opens a new HealthDataStore
 * connection through withStore and runs its work only once that connection reports onConnected. A
 * connection failure becomes a SamsungHealthError. showError shows it as a dialog on the activity
 * stored by connect while the app is in the foreground, and as a notification otherwise. Every
 * insert, update and delete waits for its result and passes it to handleResult, which records
 * failure statuses to Crashlytics.
 */
package com.mk.aquafy.services.health.samsung_health

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthDevice
import com.samsung.android.sdk.healthdata.HealthDeviceManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionType
import com.samsung.android.sdk.healthdata.HealthResultHolder
import dialogs.ErrorDialogs
import app.notify.ErrorNotifications
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import java.util.TimeZone

class SamsungHealthManager(
    private val app: Context,
    private val errorDialogs: ErrorDialogs,
    private val errorNotifications: ErrorNotifications
) {
    /**
     * Read and write for both data types. The same set goes to isPermissionAcquired and
     * requestPermissions, so adding a key here changes both the check and the request.
     */
    private var permissionKeys = mutableSetOf<HealthPermissionManager.PermissionKey>(
        PermissionKey(DATA_TYPE_WATER_INTAKE, PermissionType.READ),
        PermissionKey(DATA_TYPE_WATER_INTAKE, PermissionType.WRITE),
        PermissionKey(DATA_TYPE_WEIGHT, PermissionType.READ),
        PermissionKey(DATA_TYPE_WEIGHT, PermissionType.WRITE),
    )

    /**
     * Set only by connect. Until then, or whenever the app is in the background, errors go to
     * notifications instead of dialogs.
     */
    private var activity: Activity? = null

    /**
     * These field names are written into each HealthData record. KEY_ID holds the app's drink id
     * and is also the filter field for update and delete, so a drink is found again by that id.
     */
    companion object {
        private const val KEY_START_TIME = "start_time"
        private const val KEY_TIME_OFFSET = "time_offset"
        private const val KEY_ID = "id"
        private const val KEY_WATER = "amount"
        private const val KEY_UNIT = "unit_amount"
        private const val KEY_COMMENT = "comment"
        private const val KEY_CREATE_TIME = "create_time"

        private const val KEY_WEIGHT = "weight"

        private const val DATA_TYPE_WATER_INTAKE = "com.samsung.health.water_intake"

        private const val DATA_TYPE_WEIGHT = "com.samsung.health.weight"
    }

    fun onWeightUpdated(weight: Double) {

    }

    /**
     * Every call builds and connects a new store, and block runs asynchronously from onConnected
     * rather than before withStore returns.
     */
    private fun withStore(block:(HealthDataStore) -> Unit) {
        // Declared before the listener so the listener can capture it. It is assigned before
        // connectService is called, so it is already set when onConnected runs.
        var store: HealthDataStore? = null

        val listener = object : HealthDataStore.ConnectionListener {
            override fun onConnected() {
                block.invoke(store!!)
            }

            override fun onDisconnected() {
                // Nothing to do
            }

            // When there is a resolution, the error code picks the message. OLD_VERSION_SDK is
            // only recorded, never shown, and codes not listed here do nothing. When there is no
            // resolution, the device is reported as unsupported.
            override fun onConnectionFailed(result: HealthConnectionErrorResult) {
                when {
                    result.hasResolution() -> {
                        when(result.errorCode) {
                            HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED ->
                                showError(SamsungHealthError.PLATFORM_NOT_INSTALLED)
                            HealthConnectionErrorResult.OLD_VERSION_PLATFORM ->
                                showError(SamsungHealthError.OLD_VERSION_PLATFORM)
                            HealthConnectionErrorResult.USER_AGREEMENT_NEEDED ->
                                showError(SamsungHealthError.USER_AGREEMENT_NEEDED)
                            HealthConnectionErrorResult.OLD_VERSION_SDK ->
                                FirebaseCrashlytics.getInstance().recordException(
                                    IllegalStateException("HealthDataStore connection failed: Old Version SDK")
                                )
                            HealthConnectionErrorResult.UNKNOWN,
                            HealthConnectionErrorResult.CONNECTION_FAILURE ->
                                showError(SamsungHealthError.UNKNOWN)
                        }
                    }
                    else ->
                        showError(SamsungHealthError.DEVICE_NOT_SUPPORTED)
                }
            }
        }

        store = HealthDataStore(app, listener)
        store.connectService()
    }

    /**
     * Only these three statuses are recorded. Any other status, including success, is ignored.
     */
    private fun handleResult(result: HealthResultHolder.BaseResult) {
        when(result.status) {
            HealthResultHolder.BaseResult.STATUS_INVALID_INPUT_DATA -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Invalid Input Data."))
            HealthResultHolder.BaseResult.STATUS_OUT_OF_SPACE -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Out of Space"))
            HealthResultHolder.BaseResult.STATUS_UNKNOWN -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unknown status"))
        }
    }

    /**
     * Example: after connect(act) with the app in the foreground, the error shows as a dialog on
     * act. Once the app is backgrounded, the same error becomes a notification even though
     * activity is still set.
     */
    private fun showError(error: SamsungHealthError) {
        when(val currentActivity = activity?.takeIf { BaseApp.isInForeground() }) {
            null -> errorNotifications.show(error)
            else -> errorDialogs.show(currentActivity, error)
        }
    }

    /**
     * A request is made only when nothing has been granted. For example, if water READ is granted
     * but weight WRITE is not, no request is made.
     */
    private fun ensurePermissions(activity: Activity, store: HealthDataStore) {
        val permissionMap = store.permissionManager.isPermissionAcquired(permissionKeys)
        val shouldNotifyPermissionResult = when {
            permissionMap.isEmpty() -> true
            else -> permissionMap.entries.none{ it.value }
        }

        if(shouldNotifyPermissionResult) {
            // Any exception thrown while requesting is recorded to Crashlytics rather than passed
            // to the caller.
            try {
                store.permissionManager.requestPermissions(permissionKeys, activity).setResultListener {
                    result -> onPermissionResult(result)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun onPermissionResult(pmsKeyVsResult: HealthPermissionManager.PermissionResult) {
        val resultMap = pmsKeyVsResult.resultMap
        if (resultMap.isNotEmpty()) {
            // The result is only inspected; denied permissions are not handled
            for (entry in resultMap.entries) {
                if (entry.value) {
                    break
                }
            }
        }
    }

    /**
     * Does nothing unless both the Samsung Health and send-weight preferences allow it. The record
     * uses the current time as its start time.
     */
    fun insertWeight(weight: Float) {
        if(!canSendWeight) return

        withStore { store ->
            val healthData = HealthData()
            healthData.sourceDevice = store.localDevice.uuid
            healthData.putLong(KEY_START_TIME, currentTimeMillis)
            healthData.putLong(KEY_TIME_OFFSET, timeZoneOffset(currentTimeMillis))
            healthData.putFloat(KEY_WEIGHT, weight)
            val request = HealthDataResolver.InsertRequest
                .Builder()
                .setDataType(DATA_TYPE_WEIGHT)
                .build()

            request.addHealthData(healthData)

            // await blocks until the insert completes, so handleResult sees the final status.
            val result = store.dataResolver.insert(request).await()
            handleResult(result)
        }
    }

    fun updateDrink(drink: Drink) {
        if(!canSendHydration) return

        // The action object runs only after the store connects. It is a class rather than a lambda
        // but plays the same role.
        withStore(UpdateDrinkAction(drink, this))
    }

    private class UpdateDrinkAction(
        private val drink: Drink,
        private val manager: SamsungHealthManager
    ): (HealthDataStore) -> Unit {
        override fun invoke(store: HealthDataStore) {
            // Matches records whose KEY_ID field equals the drink id, which is the field
            // insertDrink writes, so the earlier record for this drink is replaced.
            val filter = HealthDataResolver.Filter.eq(KEY_ID, drink.id)

            val healthData = HealthData()
            // localDevice and dataResolver are private extensions declared inside
            // SamsungHealthManager, so they need the manager in scope as dispatch receiver.
            // with(manager) provides it.
            healthData.sourceDevice = with(manager) { store.localDevice }.uuid

            // Start and create time are both the drink's own date, while the time offset below is
            // taken for the current moment.
            val instantEpoch = DateFormatter.toInstant(drink.date).toEpochMilli()

            healthData.putLong(KEY_START_TIME, instantEpoch)
            healthData.putLong(KEY_CREATE_TIME, instantEpoch)
            healthData.putLong(KEY_TIME_OFFSET, manager.timeZoneOffset(manager.currentTimeMillis))
            healthData.putString(KEY_COMMENT, drink.title)
            // KEY_UNIT receives capacityInMl, and KEY_WATER receives capacityInMlRaw converted to
            // Long.
            healthData.putLong(KEY_UNIT, drink.capacityInMl)
            healthData.putLong(KEY_WATER, drink.capacityInMlRaw.toLong())
            healthData.putString(KEY_ID, drink.id)


            val request = HealthDataResolver.UpdateRequest.Builder()
                .setFilter(filter)
                .setHealthData(healthData)
                .setDataType(DATA_TYPE_WATER_INTAKE)
                .build()

            val result = with(manager) { store.dataResolver }.update(request).await()
            manager.handleResult(result)
        }

    }

    fun deleteDrink(drink: Drink) {
        if(!canSendHydration) return

        withStore(DeleteDrinkAction(drink, this))
    }

    private class DeleteDrinkAction(
        private val drink: Drink,
        private val manager: SamsungHealthManager
    ): (HealthDataStore) -> Unit {
        override fun invoke(store: HealthDataStore) {
            // Removes every water-intake record whose KEY_ID field equals the drink id.
            val filter = HealthDataResolver.Filter.eq(KEY_ID, drink.id)

            val request = HealthDataResolver.DeleteRequest
                .Builder()
                .setFilter(filter)
                .setDataType(DATA_TYPE_WATER_INTAKE)
                .build()

            val result = with(manager) { store.dataResolver }.delete(request).await()
            manager.handleResult(result)
        }
    }

    /**
     * Stores act for later dialogs. Once connected, if Samsung Health is enabled, it calls
     * connectService on the store and checks permissions against act. Otherwise it disconnects.
     */
    fun connect(act: Activity) {
        this.activity = act

        withStore { store ->
            when {
                isSamsungHealthEnabled -> {
                    store.connectService()
                    ensurePermissions(act, store)
                }
                else -> store.disconnectService()
            }
        }
    }

    /**
     * Writes the same fields as UpdateDrinkAction, including drink.id under KEY_ID, so later
     * updates and deletes can find this record.
     */
    fun insertDrink(drink: Drink) {
        if(!canSendHydration) return

        withStore { store ->
            val healthData = HealthData()
            healthData.sourceDevice = store.localDevice.uuid

            val instantEpoch = DateFormatter.toInstant(drink.date).toEpochMilli()

            healthData.putLong(KEY_START_TIME, instantEpoch)
            healthData.putLong(KEY_CREATE_TIME, instantEpoch)
            healthData.putLong(KEY_TIME_OFFSET, timeZoneOffset(currentTimeMillis))
            healthData.putString(KEY_COMMENT, drink.title)
            healthData.putLong(KEY_UNIT, drink.capacityInMl)
            healthData.putLong(KEY_WATER, drink.capacityInMlRaw.toLong())
            healthData.putString(KEY_ID, drink.id)
            val request = HealthDataResolver.InsertRequest
                .Builder()
                .setDataType(DATA_TYPE_WATER_INTAKE)
                .build()

            request.addHealthData(healthData)

            val result = store.dataResolver.insert(request).await()
            handleResult(result)
        }
    }

    fun release() {

    }

    private val currentTimeMillis get() = System.currentTimeMillis()

    /**
     * Builds a new HealthDeviceManager on each access. The device uuid is used as the record's
     * sourceDevice.
     */
    private val HealthDataStore.localDevice: HealthDevice get() = HealthDeviceManager(this).localDevice

    /**
     * Defaults to false, so nothing is sent until the user turns the integration on.
     */
    private val isSamsungHealthEnabled get() = PreferenceHelper.getBoolean(Preference.SAMSUNG_HEALTH, false)

    @get:SuppressLint("RestrictedApi")
    private val HealthDataStore.permissionManager get() = HealthPermissionManager(this)

    /**
     * Creates a new resolver on each access, so each request uses its own instance.
     */
    @get:SuppressLint("RestrictedApi")
    private val HealthDataStore.dataResolver get() = HealthDataResolver(this, null)

    /**
     * Both sub-settings default to true, so once Samsung Health is enabled, hydration and weight
     * are sent unless the user turns them off.
     */
    private val canSendHydration get() = isSamsungHealthEnabled && PreferenceHelper.getBoolean(Preference.SAMSUNG_HEALTH_SEND_HYDRATION, true)
    private val canSendWeight get() = isSamsungHealthEnabled && PreferenceHelper.getBoolean(Preference.SAMSUNG_HEALTH_SEND_WEIGHT, true)

    /**
     * Offset in milliseconds of the default zone at the given instant, including daylight time.
     * For example, a UTC+2 zone gives 7200000.
     */
    private fun timeZoneOffset(time: Long) = TimeZone.getDefault().getOffset(time).toLong()
}
