/*
 * Checks device state for background work and opens the OEM auto-start screen. It tells whether
 * any known auto-start settings activity resolves, whether notification policy access is granted
 * and whether battery optimization still applies to this app. The entry table is rebuilt by
 * buildEntries on every call. hasAutoStartIntent and openAutoStartSettings both rely on
 * AutoStartEntry to keep only components that resolve on this device.
 */
package app.autostart

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.maxkeppeler.android_nightmare.NightmareOEM
import com.maxkeppeler.android_nightmare.NightmareType

internal object PermissionChecker {
    /**
     * Order matters: openAutoStartSettings launches the first resolving intent, so earlier entries
     * win when several match. Each entry here lists one component.
     */
    private fun buildEntries(): List<AutoStartEntry> {
        val list: MutableList<AutoStartEntry> = ArrayList()

        //Xiaomi
        list.addEntry(
            NightmareOEM.XIAOMI,
            NightmareType.AUTO_START,
            ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        )

        //Oppo
        list.addEntry(
            NightmareOEM.OPPO,
            NightmareType.AUTO_START,
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
        )

        //Vivo
        list.addEntry(
            NightmareOEM.VIVO,
            NightmareType.AUTO_START,
            ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
        )

        //Letv
        list.addEntry(
            NightmareOEM.LETV,
            NightmareType.AUTO_START,
            ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        )

        //Honor
        list.addEntry(
            NightmareOEM.HONOR,
            NightmareType.AUTO_START,
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        )

        return list
    }

    /**
     * True when at least one entry resolves; any stops at the first entry found.
     */
    fun hasAutoStartIntent(ctx: Context): Boolean {
        return buildEntries()
            .any { entry -> entry.isAvailable(ctx) }
    }

    fun isNotificationPolicyGranted(ctx: Context): Boolean {
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.isNotificationPolicyAccessGranted
    }

    /**
     * Inverted meaning: true when this package is not on the system's ignore list, so the system
     * still optimizes it.
     */
    fun isBatteryOptimizationEnabled(ctx: Context): Boolean {
        val powerManager = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
    }

    fun openAutoStartSettings(ctx: Context) {
        // first() throws NoSuchElementException when no entry resolves, and this runs outside
        // runCatching. Callers must check isAutoStartSupported first.
        val intent = buildEntries()
            .flatMap { entry -> entry.resolveIntents(ctx) }
            .first()
        // Any exception from startActivity is logged under the AndroidNightmare tag and not
        // rethrown.
        runCatching {
            ctx.startActivity(intent)
        }.onFailure { e ->
            Log.e("AndroidNightmare", "Error", e)
        }
    }

    fun isAutoStartSupported(ctx: Context): Boolean = hasAutoStartIntent(ctx)
}
