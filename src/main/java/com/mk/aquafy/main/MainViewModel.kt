/*
 * Backs the main screen: it holds one-shot UI events, the selected page and the day history, and
 * forwards profile saves, schedule refreshes and billing state to the injected repositories and
 * scheduler. The days property carries data only after observeDays is called with a lifecycle
 * owner. selectFunctionality maps a pager position through Functionality.values(), the same
 * ordering the pager adapter uses.
 */
package com.mk.aquafy.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.billing.BillingRepository
import app.entities.PremiumStatus as BillingState
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.DrinkProfile
import app.hydration.StatsCalculator
import app.ui.SingleLiveEvent
import app.repo.FirebaseRepository
import app.drink.schedule.DrinkScheduler
import com.mk.aquafy.utilities.Functionality

class MainViewModel(
    private val repo: FirebaseRepository,
    private val billingRepo: BillingRepository,
    private val scheduler: DrinkScheduler
) : ViewModel() {

    val profileEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val payEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val selectPageEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val premiumEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    private val drinkAddedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Starts at DAY, so observers see a page before any selection is made.
     */
    val selectedFunctionality: MutableLiveData<Functionality> = MutableLiveData(Functionality.DAY)

    var days: MutableLiveData<List<Day>> = MutableLiveData()
        private set

    fun saveProfile(profile: DrinkProfile) {
        repo.saveDrinkProfile(profile)
        // The goal is derived from the profile just saved and written to the day record under the
        // goal key.
        val goal = StatsCalculator.calculateGoal(profile)
        // The first parameter keeps its default value
        repo.updateDay(keyValues = mapOf("goal" to goal))
    }

    fun getProfile(): MutableLiveData<DrinkProfile> {
        return repo.getDrinkProfileLive()
    }

    fun observeDays(owner: LifecycleOwner) {
        // Each history emission is copied into days while the owner is active.
        repo.getHistoryLive().observe(owner, Observer { days.value = it })
    }

    fun refresh() {
        scheduler.refreshSchedules()
    }

    fun getDrinkAddedEvent() = drinkAddedEvent

    fun selectFunctionality(position: Int) {
        // A position outside 0 until the number of constants throws
        // ArrayIndexOutOfBoundsException.
        selectedFunctionality.value = Functionality.values()[position]
    }

    fun premiumLauncher() = PremiumLauncher()

    /**
     * As an inner class, each launcher holds a reference to this view model and fires its
     * premiumEvent.
     */
    inner class PremiumLauncher {
        fun start() = premiumEvent.call()
    }

    fun getBillingState(): LiveData<BillingState> = billingRepo.billingState
}
