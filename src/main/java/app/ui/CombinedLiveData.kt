/*
 * Merges several LiveData sources into one, keeping each source's latest value at that source's
 * index; on every emission, if condition accepts the current list, combine's result becomes the value.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<R>(
    liveData: Array<LiveData<*>>,
    private val condition: (List<Any?>) -> Boolean,
    private val combine: (List<Any?>) -> R
) : MediatorLiveData<R>() {

    /**
     * Filled with nulls up front, so index assignment works before every source has emitted, and
     * condition sees null for silent sources.
     */
    private val values: MutableList<Any?> = ArrayList<Any?>(liveData.size).apply {
        repeat(liveData.size) { add(null) }
    }

    init {
        liveData.forEachIndexed { index, source ->
            super.addSource(source) {
                values[index] = it
                if (condition(values)) {
                    setValue(combine(values))
                }
            }
        }
    }
}
