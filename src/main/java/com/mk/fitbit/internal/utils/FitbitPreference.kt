/*
 * Key strings for a stored access token, its validity timestamp, the refresh token and the user
 * id.
 */
package com.mk.fitbit.internal.utils

object FitbitPreference {
    const val FITBIT_ACCESS_TOKEN = "fitbit_access_token"
    const val FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP = "fitbit_access_token_valid_timestamp"
    const val FITBIT_REFRESH_TOKEN = "fitbit_refresh_token"
    const val FITBIT_USER_ID = "fitbit_user_id"
}
