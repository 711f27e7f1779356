/*
 * Supplies fixed drink data from one singleton: BigDecimal unit conversion factors, a freshly
 * built list of starter drinks, and the color and icon resource palettes. The starter list is the
 * only part that needs a Context, because it resolves localized names, icon entry names and colors
 * through it. The factors and palettes are plain values and resource IDs. The palette getters
 * rebuild their collection on every access, so each caller gets its own copy.
 */
package com.mk.aquafy.utilities

import android.content.Context
import app.ui.ContextUtils
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import java.math.BigDecimal

object DrinkDefaults {

private val ONE = BigDecimal(1)

/**
 * BigDecimal(Double) keeps the double's exact binary value, and 0.125 is exact in binary, so an
 * eighth is held exactly. A factor such as 0.033814 instead carries the double's trailing digits
 * into every product.
 */
val eighth = BigDecimal(0.125)

/**
 * Multiply millilitres by this to get ounces: 500 ml × 0.033814 ≈ 16.9 oz.
 */
val ouncePerMl = BigDecimal(0.033814)

/**
 * Divisor between millilitres and litres, for example 2500 ml / 1000 = 2.5 l.
 */
val mlPerLiter = BigDecimal(1000.0)

/**
 * Multiply kilograms by this to get pounds: 70 kg × 2.20462 ≈ 154.3 lb.
 */
val kgToPounds = BigDecimal(2.20462)

/**
 * Multiply millilitres by this to get cups; the 235 ml presets give 235 × 0.004227 ≈ 0.99, about
 * one cup.
 */
val cupPerMl = BigDecimal(0.004227)

/**
 * Builds a new mutable list of 14 presets on each call: nine water drinks from 235 to 3000 ml in
 * ascending order, then smoothie, cola, coffee, ice tea and orange juice at 235 ml each. Names
 * come from string resources, so they follow the locale of ctx at the time of the call. Water
 * entries pass no color and take Drink's default; the others set one through
 * ContextUtils.getColorRes, with smoothie and coffee sharing the same green. Icons are stored as
 * entry names rather than integer IDs, which the generated R class may renumber between builds.
 */
fun createDefaultDrinks(ctx: Context) = mutableListOf(
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 300,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 500,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 750,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 1000,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 1500,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 2000,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 2500,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_type_water),
        ml = 3000,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_water,
            ctx
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_template_type_smoothie),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_drink_beaker,
            ctx
        ),
        color = ContextUtils.getColorRes(
            ctx,
            R.color.sheets_md_green_500
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_template_type_cola),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_drink_with_food,
            ctx
        ),
        color = ContextUtils.getColorRes(
            ctx,
            R.color.sheets_md_brown_500
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_template_type_coffee),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_drink_coffee,
            ctx
        ),
        color = ContextUtils.getColorRes(
            ctx,
            R.color.sheets_md_green_500
        )
    ),
    Drink(
        name = ctx.getString(R.string.drink_template_type_ice_tea),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_drink_cup,
            ctx
        ),
        color = ContextUtils.getColorRes(
            ctx,
            R.color.sheets_md_orange_200
        )
    ),

    Drink(
        name = ctx.getString(R.string.drink_template_type_orange_juice),
        ml = 235,
        iconEntryName = getResourceEntryName(
            R.drawable.ic_drink_beer,
            ctx
        ),
        color = ContextUtils.getColorRes(
            ctx,
            R.color.sheets_md_orange_500
        )
    )
)

/**
 * Holds resource IDs, not resolved color ints, so a Context is needed to turn them into colors.
 * There are five families in order: blue-indigo, pink-purple and orange-red with shades 1 to 15
 * each, then green-teal without shade 5 and brown without shade 4, for 73 entries in all. Past
 * those gaps an index into the list no longer equals the shade number. A new list is built on
 * every read.
 */
val drinkColors
    get() = listOf(

        R.color.drink_blue_indigo_1,
        R.color.drink_blue_indigo_2,
        R.color.drink_blue_indigo_3,
        R.color.drink_blue_indigo_4,
        R.color.drink_blue_indigo_5,
        R.color.drink_blue_indigo_6,
        R.color.drink_blue_indigo_7,
        R.color.drink_blue_indigo_8,
        R.color.drink_blue_indigo_9,
        R.color.drink_blue_indigo_10,
        R.color.drink_blue_indigo_11,
        R.color.drink_blue_indigo_12,
        R.color.drink_blue_indigo_13,
        R.color.drink_blue_indigo_14,
        R.color.drink_blue_indigo_15,

        R.color.drink_pink_purple_1,
        R.color.drink_pink_purple_2,
        R.color.drink_pink_purple_3,
        R.color.drink_pink_purple_4,
        R.color.drink_pink_purple_5,
        R.color.drink_pink_purple_6,
        R.color.drink_pink_purple_7,
        R.color.drink_pink_purple_8,
        R.color.drink_pink_purple_9,
        R.color.drink_pink_purple_10,
        R.color.drink_pink_purple_11,
        R.color.drink_pink_purple_12,
        R.color.drink_pink_purple_13,
        R.color.drink_pink_purple_14,
        R.color.drink_pink_purple_15,

        R.color.drink_orange_red_1,
        R.color.drink_orange_red_2,
        R.color.drink_orange_red_3,
        R.color.drink_orange_red_4,
        R.color.drink_orange_red_5,
        R.color.drink_orange_red_6,
        R.color.drink_orange_red_7,
        R.color.drink_orange_red_8,
        R.color.drink_orange_red_9,
        R.color.drink_orange_red_10,
        R.color.drink_orange_red_11,
        R.color.drink_orange_red_12,
        R.color.drink_orange_red_13,
        R.color.drink_orange_red_14,
        R.color.drink_orange_red_15,

        R.color.drink_green_teal_1,
        R.color.drink_green_teal_2,
        R.color.drink_green_teal_3,
        R.color.drink_green_teal_4,
        R.color.drink_green_teal_6,
        R.color.drink_green_teal_7,
        R.color.drink_green_teal_8,
        R.color.drink_green_teal_9,
        R.color.drink_green_teal_10,
        R.color.drink_green_teal_11,
        R.color.drink_green_teal_12,
        R.color.drink_green_teal_13,
        R.color.drink_green_teal_14,
        R.color.drink_green_teal_15,

        R.color.drink_brown_1,
        R.color.drink_brown_2,
        R.color.drink_brown_3,
        R.color.drink_brown_5,
        R.color.drink_brown_6,
        R.color.drink_brown_7,
        R.color.drink_brown_8,
        R.color.drink_brown_9,
        R.color.drink_brown_10,
        R.color.drink_brown_11,
        R.color.drink_brown_12,
        R.color.drink_brown_13,
        R.color.drink_brown_14,
        R.color.drink_brown_15
    )

/**
 * Pairs each icon drawable with a string resource, 37 pairs in all, grouped as general drinks,
 * fruit, containers, flasks and fridges, then faces. Strings repeat: both apple icons, both grape
 * icons, each flask pair and both fridge icons share one. Look entries up by drawable, not by
 * string. The array is rebuilt on every read.
 */
val drinkIcons
    get() = arrayOf(

        R.drawable.ic_water to R.string.icon_drink_waterdrop,
        R.drawable.ic_drink_cup to R.string.icon_drink_glass,
        R.drawable.ic_drink_beer to R.string.icon_drink_glass_filled,
        R.drawable.ic_drink_cup_water to R.string.icon_drink_glass_waterdrop,
        R.drawable.ic_drink_coffee to R.string.icon_drink_cup,
        R.drawable.ic_drink_coffee_empty to R.string.icon_drink_cup_empty,
        R.drawable.ic_drink_coffee_go to R.string.icon_drink_cup_go,
        R.drawable.ic_drink_tulip to R.string.icon_drink_tulip,
        R.drawable.ic_drink_martini to R.string.icon_drink_cocktail,
        R.drawable.ic_drink_glass_mug to R.string.icon_drink_mug,
        R.drawable.ic_drink_with_food to R.string.icon_drink_menu,
        R.drawable.ic_drink_with_food_variant to R.string.icon_drink_menu_alt,
        R.drawable.ic_drink_bowl to R.string.icon_drink_bowl,
        R.drawable.ic_drink_bio to R.string.icon_drink_bio,

        R.drawable.ic_drink_food_apple to R.string.icon_drink_food_apple,
        R.drawable.ic_drink_food_apple_outline to R.string.icon_drink_food_apple,
        R.drawable.ic_drink_food_cherries to R.string.icon_drink_food_cherries,
        R.drawable.ic_drink_food_citrus to R.string.icon_drink_food_citrus,
        R.drawable.ic_drink_food_grapes to R.string.icon_drink_food_grapes,
        R.drawable.ic_drink_food_grapes_outline to R.string.icon_drink_food_grapes,
        R.drawable.ic_drink_food_pineapple to R.string.icon_drink_food_pineapple,
        R.drawable.ic_drink_food_watermelon to R.string.icon_drink_food_watermelon,

        R.drawable.ic_drink_barrel to R.string.icon_drink_barrel,
        R.drawable.ic_drink_beaker to R.string.icon_drink_beaker,

        R.drawable.ic_drink_flask_empty_outline to R.string.icon_drink_flasky_empty,
        R.drawable.ic_drink_flask_empty to R.string.icon_drink_flasky_empty,
        R.drawable.ic_drink_flask_outline to R.string.icon_drink_flasky,
        R.drawable.ic_drink_flask to R.string.icon_drink_flasky,
        R.drawable.ic_drink_fridge_filled_bottom to R.string.icon_drink_fridge_filled,
        R.drawable.ic_drink_fridge_filled_top to R.string.icon_drink_fridge_filled,

        R.drawable.ic_drink_emoticon_cool to R.string.icon_drink_emotion_cool,
        R.drawable.ic_drink_emoticon_dead to R.string.icon_drink_emotion_dead,
        R.drawable.ic_drink_emoticon_devil to R.string.icon_drink_emotion_devil,
        R.drawable.ic_drink_emoticon_excited to R.string.icon_drink_emotion_excited,
        R.drawable.ic_drink_emoticon_neutral to R.string.icon_drink_emotion_neutral,
        R.drawable.ic_drink_emoticon_poop to R.string.icon_drink_emotion_poop,
        R.drawable.ic_drink_emoticon to R.string.icon_drink_emotion_smile
    )

/**
 * Puts the arguments in (id, ctx) order for the calls in createDefaultDrinks and forwards them to
 * the Int extension.
 */
private fun getResourceEntryName(id: Int, ctx: Context) = id.getResourceEntryName(ctx)
}
