/*
 * Pushes one set of tiles and a profile's day onto the day screen when run as a suspend block. It
 * sets progress, submits tiles to the board adapter and drinks to the drink adapter, refreshes the
 * date label, then shows the preview value and name from the tile at previewIndex. A click on the
 * preview moves the stored preview index forward and shows that tile.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.settings.util.Preference
import kotlinx.coroutines.CoroutineScope
import app.ui.PreferenceHelper
import app.tile.Tile

internal class DayFragmentBoardCoroutine(
    private val fragment: DayFragment,
    private val tiles: List<Tile>,
    private val profile: DrinkProfile,
    private val profileDay: Pair<DrinkProfile, Day?>,
    private val goal: Double,
    private val previewIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress is read from index 3, so tiles must hold at least four entries or get throws.
        fragment.setProgress(tiles.get(3).value.toFloat())
        fragment.boardAdapter.submitList(tiles)
        val day = profileDay.second
        fragment.drinkAdapter.submitDrinks(
                profile = profile,
                drinks = day?.drinks,
                goal = goal)
        fragment.updateDateLabel()
        fragment.binding.value.setText(
                tiles.get(previewIndex).formattedValue
        )
        fragment.binding.name.setText(
                tiles.get(
                        previewIndex).name
        )
        fragment.binding.previewInfo.setOnClickListener {
            // Cycle the previewed tile (0..5) and remember the choice
            val preference = Preference.SHORTCUT_INFO
            // The click starts from the stored index, not previewIndex. With no saved value the
            // default is 5, so the next click shows 0. For example, 2 goes to 3 and 5 wraps to 0,
            // so tiles needs six entries.
            val current = PreferenceHelper.getInt(preference, 5)
            val next = if (current >= 5) 0 else current + 1
            PreferenceHelper.putInt(preference, next)
            fragment.binding.value.setText(tiles.get(next).formattedValue)
            fragment.binding.name.setText(tiles.get(next).name)
        }
    }
}
