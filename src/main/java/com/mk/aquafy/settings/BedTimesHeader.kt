package com.mk.aquafy.settings

import com.mk.aquafy.R
import rowdsl.setSubtitle
import rowdsl.setTitle
import app.ui.binding.DividerRowBinding

internal object BedTimesHeader : (DividerRowBinding) -> Unit {

    override fun invoke(row: DividerRowBinding) {
        row.setTitle(R.string.bed_times)
        row.setSubtitle(R.string.bed_times_desc)
    }
}
