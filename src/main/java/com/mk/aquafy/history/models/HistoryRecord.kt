package com.mk.aquafy.history.models

import com.mk.aquafy.data.models.Drink

/**
 * History row model whose type, amount and detail getters alias constructor fields. The chart and
 * summary fields are set after construction and are ignored by data-class equality.
 */
data class HistoryRecord(
    val title: String,
    val subtitle: String = "",
    val history: History,
    val drinks: List<Drink>? = null
) {
    var volumeSeries: VolumeSeries? = null
    var breakdown: DrinkBreakdown? = null
    var timeOfDay: TimeOfDay? = null
    var summary: List<String>? = null

    val type: History get() = history
    val amount: String get() = title
    val detail: String get() = subtitle
    /**
     * Yields an empty list while summary is still null.
     */
    val chips: List<String> get() = summary ?: emptyList()

    /**
     * Orders records by the declaration order of History.
     */
    fun sortOrder(): Int = history.ordinal
}
