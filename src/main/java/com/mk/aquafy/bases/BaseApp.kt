/*
 * Application class that builds its dependency graph on demand, injects its own fields, and then
 * refreshes remoteComponent and the drink scheduler's schedules at start. It counts started
 * activities to keep a static foreground flag. It also publishes itself as a static Context for
 * code that has none, such as WidgetUpdater.
 */
package com.mk.aquafy.bases

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.di.AppInjector
import app.di.DaggerAppComponent
import app.drink.schedule.DrinkScheduler
import app.repo.FirebaseRepository
import com.google.firebase.FirebaseApp
import com.mk.aquafy.utilities.RemoteComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class BaseApp : Application(), Application.ActivityLifecycleCallbacks, GeneratedComponentManagerHolder {

    /**
     * Built lazily: the component is created on the first generatedComponent call, with
     * ApplicationContextModule wrapping this application.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.builder().appModule(ApplicationContextModule(this)).build()
    }

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var remoteComponent: RemoteComponent

    @Inject
    lateinit var repository: FirebaseRepository

    @Inject
    lateinit var drinkScheduler: DrinkScheduler

    /**
     * Number of activities currently between onStart and onStop.
     */
    private var startedActivities = 0

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reading BaseApp.ctx during injection or the refresh calls below
        // already finds it.
        ctx = this
        FirebaseApp.initializeApp(this)
        (generatedComponent() as AppInjector).inject(this)
        registerActivityLifecycleCallbacks(this)
        // remoteComponent and drinkScheduler are lateinit and filled only by the inject call
        // above; calling them before it would throw UninitializedPropertyAccessException.
        remoteComponent.refresh()
        drinkScheduler.refreshSchedules()
    }

    override fun onActivityStarted(activity: Activity) {
        // Going from activity A to B starts B before A stops, so the count goes 1, 2, 1 and the
        // flag stays true across the switch.
        isForeground = ++startedActivities > 0
    }

    override fun onActivityStopped(activity: Activity) {
        // The flag turns false only when the count reaches 0, when no started activity remains.
        isForeground = --startedActivities > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        lateinit var ctx: Context

        /**
         * Writable only inside BaseApp; other code reads it directly or through isInForeground.
         */
        var isForeground = false
            private set

        fun isInForeground() = isForeground
    }
}
