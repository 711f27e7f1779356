package com.mk.base.data.room

import androidx.room.RoomDatabase

import app.billing2.SkuDetailsDao
import app.billing2.PremiumStatusDao
import app.billing2.PurchaseDao

/**
 * Room generates this subclass. Each abstract getter returns a DAO whose type differs from its
 * name.
 */
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun getPremiumDao(): PremiumStatusDao
    abstract fun getPurchaseDao(): PurchaseDao
    abstract fun getSkuDetailsDao(): SkuDetailsDao
}
