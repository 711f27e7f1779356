package com.mk.aquafy.day

import android.view.View
import app.binding.DayCellBinding
import model.Day2
import ui.ViewContainer

class DrinkViewHolder(
    view: View,
    listener: (Day2) -> Unit
) : ViewContainer(view) {

    val binding = DayCellBinding.bind(view)

    lateinit var day: Day2

    init {
        view.setOnClickListener { day.run(listener) }
    }
}
