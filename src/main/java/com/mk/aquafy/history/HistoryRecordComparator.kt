/*
 * Orders history records by their sortOrder values, smallest first.
 */
package com.mk.aquafy.history

import com.mk.aquafy.history.models.HistoryRecord
import java.util.Comparator

class HistoryRecordComparator : Comparator<HistoryRecord> {
    override fun compare(o1: HistoryRecord, o2: HistoryRecord): Int = compareValues(o1.sortOrder(), o2.sortOrder())
}
