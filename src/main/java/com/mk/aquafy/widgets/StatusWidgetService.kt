/*
 * Hands the status widget's grid a StatusRemoteViewsFactory built with the application context and
 * the FirebaseRepository taken from the application's Hilt entry point; StatusWidgetProvider names
 * this service in the grid's remote adapter intent.
 */
package com.mk.aquafy.widgets

import android.app.Service
import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.EntryPointAccessors
import di.service.RepositoryEntryPoint
import app.repo.FirebaseRepository

class StatusWidgetService : HiltStatusWidgetService() {

    private val Service.repository: FirebaseRepository
        get() {
            val appContext = applicationContext
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                appContext,
                RepositoryEntryPoint::class.java
            )
            return hiltEntryPoint.repository()
        }

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        return StatusRemoteViewsFactory(applicationContext, repository)
    }

}
