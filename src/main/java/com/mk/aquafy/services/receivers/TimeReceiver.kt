/*
 * On a received broadcast, refreshes the drink schedules and then updates the day widgets through
 * RemoteComponent, after the base class onReceive has run.
 */
package com.mk.aquafy.services.receivers

import android.content.Context
import android.content.Intent

import com.mk.aquafy.utilities.RemoteComponent

import injection.TimeReceiverBase

import app.drink.schedule.DrinkScheduler

import javax.inject.Inject

class TimeReceiver : TimeReceiverBase() {

    @Inject
    lateinit var scheduler: DrinkScheduler

    @Inject
    lateinit var remoteComponent: RemoteComponent

    override fun onReceive(ctx: Context, intent: Intent) {
        super.onReceive(ctx, intent)

        scheduler.refreshSchedules()

        remoteComponent.updateDayWidgets()
    }
}
