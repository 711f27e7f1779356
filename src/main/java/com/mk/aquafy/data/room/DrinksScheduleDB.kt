/*
 * Declares a Room database that exposes one DAO for drink schedules.
 */
package com.mk.aquafy.data.room

import androidx.room.RoomDatabase
import app.data.drinks.DrinkScheduleDao

abstract class DrinksScheduleDB : RoomDatabase() {
    abstract fun drinkScheduleDao(): DrinkScheduleDao
}
