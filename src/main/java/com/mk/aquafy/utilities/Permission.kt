/*
 * Pairs three settings entries with a title, a description and a function that takes a Context;
 * each function is a BindingUtils method reference.
 */
package com.mk.aquafy.utilities

import android.content.Context
import androidx.annotation.StringRes
import com.mk.aquafy.R
import app.ui.BindingUtils

enum class Permission(
    @StringRes
    val title: Int,
    @StringRes
    val descRes: Int,
    val executeIntent: (Context) -> Unit
) {
    /**
     * Callers run the function as executeIntent(context); which screen it opens is decided by
     * BindingUtils.
     */
    AUTO_START(R.string.enable_auto_start, R.string.enable_auto_start_content, BindingUtils::openAutoStartSettings),
    BATTERY_OPTIMIZATION(R.string.ignore_battery_optimizations, R.string.ignore_battery_optimizations_content,
        BindingUtils::openBatterySettings),
    DO_NOT_DISTURB(R.string.do_not_disturb_access, R.string.do_not_disturb_access_content,
        BindingUtils::openNotificationPolicySettings)
}
