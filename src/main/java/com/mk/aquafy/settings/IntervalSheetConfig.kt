package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time.TimeFormat
import com.maxkeppeler.sheets.time.TimeSheet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class IntervalSheetConfig(
    private val interval: Long,
    private val label: AtomicReference<String?>,
    private val binding: ThumbnailRowBinding
) : (TimeSheet) -> Unit {

    private fun configureIntervalSheet(sheet: TimeSheet) {
        sheet.H3(TimeUnit.MINUTES.toSeconds(30))
        sheet.G3(TimeUnit.HOURS.toSeconds(6))
        sheet.E3(interval / 1000)
        sheet.F3(TimeFormat.HH_MM)
        sheet.I3(
            IntervalPicked(label, binding)
        )
    }

    override fun invoke(sheet: TimeSheet) {
        configureIntervalSheet(sheet)
    }
}
