package sync

import com.mk.aquafy.data.models.Drink

/** Hands a drink changed by a health service (e.g. with its Fitbit log id) back to the repository. */
interface SyncListener {
    fun onDrinkChanged(newDrink: Drink, oldDrink: Drink)
}
