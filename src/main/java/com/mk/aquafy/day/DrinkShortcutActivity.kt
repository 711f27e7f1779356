package com.mk.aquafy.day

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.hydration.DrinkProcessor
import javax.inject.Inject

/** An activity that hands the drink id of a shortcut to the processor and closes. */
@AndroidEntryPoint
class DrinkShortcutActivity : Hilt_DrinkShortcutActivity() {

    @Inject
    lateinit var processor: DrinkProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve extra from shortcut intent
        val id = intent.getStringExtra("id")
        processor.process(id ?: "")

        finish()
    }

    companion object
}
