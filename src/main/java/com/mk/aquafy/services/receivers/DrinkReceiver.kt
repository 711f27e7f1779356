/*
 * Reads the "drink_id" extra from a received broadcast and passes it to the injected
 * DrinkProcessor, after the base class onReceive has run.
 */
package com.mk.aquafy.services.receivers

import android.content.Context
import android.content.Intent

import injection.DrinkReceiverBase

import app.hydration.DrinkProcessor

import javax.inject.Inject

class DrinkReceiver : DrinkReceiverBase() {

    @Inject
    lateinit var drinkProcessor: DrinkProcessor

    override fun onReceive(ctx: Context, intent: Intent?) {
        super.onReceive(ctx, intent)
        // A null intent is skipped; an absent extra reaches process as null.
        intent?.let {
            val drinkId = it.getStringExtra(
                "drink_id"
            )
            drinkProcessor.process(drinkId)
        }
    }

    companion object
}
