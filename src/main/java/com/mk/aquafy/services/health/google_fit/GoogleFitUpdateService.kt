/*
 * Handles queued background work for Google Fit data update notifications. It reads the
 * notification from the intent and logs its time range and type. For weight updates, it copies the
 * current Google Fit weight into the Firebase drink profile. Callers queue work through
 * enqueueWork in the companion.
 */
package com.mk.aquafy.services.health.google_fit

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.DataUpdateNotification
import dagger.hilt.android.AndroidEntryPoint
import app.repo.FirebaseRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.Logger

@AndroidEntryPoint
class GoogleFitUpdateService: HiltGoogleFitUpdateService() {
    @Inject lateinit var repository: FirebaseRepository
    @Inject
    lateinit var googleFit: GoogleFit

    override fun onHandleWork(intent: Intent) {
        // Null when the intent holds no update notification, which leads to the "No Update"
        // branch.
        val event = DataUpdateNotification.getDataUpdateNotification(intent)
        event?.let {
            // Both times are read in milliseconds and are only used in the log below.
            val start = it.getUpdateStartTime(TimeUnit.MILLISECONDS)
            val end = it.getUpdateEndTime(TimeUnit.MILLISECONDS)
            val type = it.dataType
            if(type == DataType.TYPE_WEIGHT) {
                Logger.log("Weight was updated.")
                // Copy the new weight from Google Fit into the user's profile
                GlobalScope.launch {
                    val weight = googleFit.getWeight()
                    // A null weight ends the coroutine with no write and no log.
                    repository.updateDrinkProfile(mapOf(Pair("weight", weight ?: return@launch)))
                    Logger.log("Weight $weight was updated in Firebase.")
                }
            }
            // Runs before the launched weight update has necessarily finished.
            Logger.log("Data Update start: $start end: $end DataType: ${type.name}")

        } ?: run {
            Logger.log("No Update")
        }

    }

    companion object{

        fun enqueueWork(ctx: Context, work: Intent) {
            // 1000 is the job ID, shared by all work queued for this service.
            JobIntentService.enqueueWork(ctx, GoogleFitUpdateService::class.java, 1000, work)
        }
    }
}
