/*
 * Holds the component names for one OEM and setting type, and finds which of them this device can
 * open. resolveIntents checks each component against the package manager and keeps the intents
 * that match. isAvailable reports whether any of them matched.
 */
package app.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.maxkeppeler.android_nightmare.NightmareOEM
import com.maxkeppeler.android_nightmare.NightmareType

internal class AutoStartEntry(
    private val oem: NightmareOEM,
    private val type: NightmareType,
    private val componentNames: List<ComponentName>
) {

    private fun resolveIntent(ctx: Context, name: ComponentName): Intent? {
        val intent = Intent().setComponent(name)
        val resolveInfo: List<ResolveInfo> = ctx.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Null when no activity matches with MATCH_DEFAULT_ONLY, for example when the component's
        // package is not installed, so that component is skipped.
        return if (resolveInfo.count() > 0) intent else null
    }

    fun resolveIntents(ctx: Context) : List<Intent> {
        val list : MutableList<Intent> = mutableListOf()
        // Keeps the order of componentNames, so the first listed component that resolves comes
        // first in the result.
        componentNames.forEach { componentName ->
            val intent = resolveIntent(ctx, componentName)
            if (intent != null) {
                list.add(intent)
            }
        }
        return list
    }

    fun isAvailable(ctx: Context) : Boolean = resolveIntents(ctx).isNotEmpty()


}
