/*
 * Hilt entry point on SingletonComponent that lets code outside injection fetch a DrinkProcessor.
 */
package di.provider

import app.hydration.DrinkProcessor
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AddDrinkProcessorEntryPoint {
    fun drinkProcessor(): DrinkProcessor
}
