/*
 * Lists the Google Fit failure kinds, each pairing a title string resource with a content string
 * resource, plus button labels, for presenting the error to the user.
 */
package com.mk.aquafy.services.health.google_fit

import androidx.annotation.StringRes
import com.mk.aquafy.R

/**
 * Every constant passes only title and content, so all of them use an OK positive button and a
 * null negative button.
 */
enum class GoogleFitError(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    @StringRes val positiveButtonRes: Int = R.string.ok,
    @StringRes val negativeButtonRes: Int? = null,
) {
    UNKNOWN(R.string.google_fit_error_unknown, R.string.google_fit_error_unknown_content),
    ACCESS_NOT_GRANTED(R.string.google_fit_error_access_not_granted, R.string.google_fit_error_access_not_granted_content),
    WEIGHT_NOT_SAVED(R.string.google_fit_error_weight_not_saved, R.string.google_fit_error_weight_not_saved_content),
    DRINK_NOT_DELETED(R.string.google_fit_error_drink_not_deleted, R.string.google_fit_error_drink_not_deleted_content),
    DRINK_NOT_UPDATED(R.string.google_fit_error_drink_not_updated, R.string.google_fit_error_drink_not_updated_content),
    DRINK_NOT_SAVED(R.string.google_fit_error_drink_not_saved, R.string.google_fit_error_drink_not_saved_content)
}
