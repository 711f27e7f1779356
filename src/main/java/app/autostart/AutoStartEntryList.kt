/*
 * Appends to a list an AutoStartEntry built from an OEM, a type and any number of component names,
 * kept in argument order, and returns add's result.
 */
package app.autostart

import android.content.ComponentName
import com.maxkeppeler.android_nightmare.NightmareOEM
import com.maxkeppeler.android_nightmare.NightmareType

internal fun MutableList<AutoStartEntry>.addEntry(
    oem: NightmareOEM,
    type: NightmareType,
    vararg componentName: ComponentName
): Boolean {
    return add(
        AutoStartEntry(
            oem = oem,
            type = type,
            componentNames = componentName.asList()
        )
    )
}
