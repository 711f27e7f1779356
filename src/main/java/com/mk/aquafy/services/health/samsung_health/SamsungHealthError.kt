/*
 * Describes each way a Samsung Health connection can fail, as string resources that
 * SamsungHealthManager.showError turns into a dialog or a notification.
 */
package com.mk.aquafy.services.health.samsung_health

import androidx.annotation.StringRes
import com.mk.aquafy.R

/**
 * Each constant gives a title, body text and positive-button label. negativeButtonRes defaults to
 * null, and none of the five constants sets it.
 */
enum class SamsungHealthError(
    @StringRes
    val titleRes: Int,
    @StringRes
    val contentRes: Int,
    @StringRes
    val positiveButtonRes: Int,
    @StringRes
    val negativeButtonRes: Int? = null
) {
    UNKNOWN(R.string.samsung_health_error_unknown, R.string.samsung_health_error_unknown_content, R.string.ok),
    PLATFORM_NOT_INSTALLED(
        R.string.samsung_health_error_platform_not_installed,
        R.string.samsung_health_error_platform_not_installed_content,
        R.string.install
    ),
    OLD_VERSION_PLATFORM(
        R.string.samsung_health_error_platform_old_version_installed,
        R.string.samsung_health_error_platform_old_version_installed_content,
        R.string.install
    ),
    USER_AGREEMENT_NEEDED(
        R.string.samsung_health_error_user_agreement,
        R.string.samsung_health_error_user_agreement_content,
        R.string.agree
    ),
    DEVICE_NOT_SUPPORTED(
        R.string.samsung_health_error_device_not_supported,
        R.string.samsung_health_error_device_not_supported_content,
        R.string.ok
    )
}
