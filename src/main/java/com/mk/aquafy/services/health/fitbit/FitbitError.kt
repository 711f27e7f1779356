/*
 * Lists the Fitbit error kinds, each carrying string resources for a title, message content and
 * positive button. negativeButtonRes defaults to null, and none of the three constants sets it, so
 * it is null for each.
 */
package com.mk.aquafy.services.health.fitbit

import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class FitbitError(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    @StringRes val positiveButtonRes: Int,
    @StringRes val negativeButtonRes: Int? = null
) {
    UNKNOWN(
        R.string.fitbit_error_unknown,
        R.string.fitbit_error_unknown_content,
        R.string.ok
    ),
    NETWORK_CONNECTION(
        R.string.fitbit_error_network_connection,
        R.string.fitbit_error_network_connection_content,
        R.string.ok
    ),
    AUTHENTICATION(
        R.string.fitbit_error_authentication,
        R.string.fitbit_error_authentication_content,
        R.string.ok
    )
}
