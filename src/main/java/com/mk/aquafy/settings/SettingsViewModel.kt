/*
 * Exposes the settings screen's data and account actions by delegating to injected repositories
 * and a scheduler. drinks and billingState pass LiveData straight through from their repositories.
 * The user getters read the current user again on every call and return null when there is none.
 * resetApp clears local state in a fixed order and then restarts the app at the splash screen.
 * deleteData first removes data through the repository on ioDispatcher, and only after that runs
 * the same reset on mainDispatcher.
 */
package com.mk.aquafy.settings

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.entities.PremiumStatus as BillingState
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.splash.SplashActivity
import com.mk.aquafy.utilities.RemoteComponent
import app.ui.PreferenceHelper
import routing.ActivityRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repo.FirebaseRepository
import app.drink.schedule.DrinkScheduler

class SettingsViewModel(
    private val repo: FirebaseRepository,
    private val billingRepo: BillingRepository,
    val healthServices: ActivityRouter,
    val remote: RemoteComponent,
    private val scheduler: DrinkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val drinks: LiveData<List<Drink>> = repo.getDrinksLive()

    val billingState: LiveData<BillingState> = billingRepo.billingStateLive

    fun getUserDisplayName(): String? = repo.getCurrentUser()?.displayName
    fun getUserEmail(): String? = repo.getCurrentUser()?.email
    fun getUserPhotoUrl(): String? = repo.getCurrentUser()?.photoUrl?.toString()
    fun isSignedInAnonymously(): Boolean = repo.isSignedInAnonymously

    fun resetApp(act: Activity) {
        scheduler.cancelAllSchedules()
        PreferenceHelper.reset()
        repo.signOut(act)
        navigateToSplash(act)
    }
    private fun navigateToSplash(activity: Activity) {
        SplashActivity.launchSplashFromActivity(activity)
    }

    fun refreshSchedules() = scheduler.refreshSchedules()

    fun deleteData(act: Activity) {
        viewModelScope.launch(ioDispatcher) {
            // If deleteAll throws, the failure is swallowed and the coroutine ends, so schedules,
            // preferences and sign-in are all left as they were.
            if (runCatching { repo.deleteAll() }.isFailure) return@launch
            withContext(mainDispatcher) {
                resetApp(act)
            }
        }
    }
}
