/*
 * Holds parallel arrays for three charts; each alias getter returns the same array reference, e.g.
 * remainingValues is deficits itself.
 */
package com.mk.aquafy.history.models

class VolumeSeries(val categories: Array<String>, val values: Array<Double>, val deficits: Array<Double>) {
    val remainingValues: Array<Double> get() = deficits
}

class DrinkBreakdown(val names: Array<String>, val values: Array<Double>) {
    val categories: Array<String> get() = names
}

class TimeOfDay(val labels: Array<String>, val values: Array<Double>) {
    val categories: Array<String> get() = labels
}
