package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

/** A [Comparator] for [Drink]s, which compares by their date. */
class DrinkDateComparator : Comparator<Drink> {

    override fun compare(first: Drink, second: Drink) =
        compareValues(first.date, second.date)
}
