/*
 * Sets up the weather choice field, preselecting the profile's current weather by ordinal and
 * saving the picked index back as a Weather value.
 */
package com.mk.aquafy.main

import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.Weather
import form.ChoiceField

class WeatherItemBuilder(
    private val profile: DrinkProfile,
    private val options: List<String>
) : (ChoiceField) -> Unit {

    override fun invoke(field: ChoiceField) = field.run {
        enabled()
        iconRes = R.drawable.ic_weather
        setTitle(R.string.weather)
        choose(profile.weather.ordinal)
        choices = options
        setSelectListener {
            // Works only while options follow Weather's declaration order, since the index is used
            // as the ordinal.
            profile.weather = Weather.values()[it]
        }
    }
}
