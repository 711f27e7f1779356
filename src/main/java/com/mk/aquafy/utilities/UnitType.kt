/*
 * Lists six units, each with a title string; UnitSystem takes its liquid and weight units from
 * these.
 */
package com.mk.aquafy.utilities

import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class UnitType(@StringRes val titleRes: Int) {
    KG(R.string.unit_kg),
    LBS(R.string.unit_lbs),
    ML(R.string.unit_ml),
    L(R.string.unit_l),
    FLUID_OUNCE(R.string.unit_fluid_ounce),
    CUP(R.string.unit_cup);
}
