/*
 * Defines three trust entries, each pairing a drawable with title and description string ids that
 * TrustItemModel resolves and displays.
 */
package com.mk.base.utils

import app.ui.TrustInfo
import com.mk.aquafy.R

enum class Trust(override val drawableRes: Int, override val title: Int, override val description: Int) : TrustInfo {
    PASSION(R.drawable.passion, R.string.passion_title, R.string.passion_description),
    REPUTATION(R.drawable.reputation, R.string.reputation_title, R.string.reputation_description),
    SUPPORT(R.drawable.support, R.string.support_title, R.string.support_description);
}
