/*
 * Room database that exposes three DAOs through abstract getters, which Room implements at build
 * time.
 */
package com.mk.base.data.room

import androidx.room.RoomDatabase

import app.billing2.DrinkDao
import app.billing2.ScheduleDao
import app.billing2.SettingsDao

abstract class LocalBillingDb : RoomDatabase() {
    abstract fun getPremiumDao(): ScheduleDao
    abstract fun getPurchaseDao(): SettingsDao
    abstract fun getSkuDetailsDao(): DrinkDao
}
