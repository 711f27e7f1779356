package com.mk.aquafy.services.health.google_fit

import android.content.Context
import android.content.Intent

/** Receives Google Fit's data-update broadcast and hands it to GoogleFitUpdateService. */
class GoogleFitReceiver : HiltGoogleFitReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        GoogleFitUpdateService.enqueueWork(context, intent)
    }
}
