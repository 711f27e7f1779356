/*
 * Supplies the rows of the add-drink widget's grid from the user's drink templates and drink
 * profile, which are both loaded from the repository in onDataSetChanged. Each row shows the
 * drink's tinted icon, its title and its capacity text. Each row also carries a fill-in intent
 * with the drink id, which AddDrinkWidgetProvider merges into its click template.
 */
package com.mk.aquafy.widgets

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.graphics.drawable.toBitmap
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import app.hydration.DrinkHelper
import kotlinx.coroutines.runBlocking
import app.repo.FirebaseRepository

class DrinkRemoteViewsFactory(
    private val app: Context,
    val repo: FirebaseRepository
) : RemoteViewsService.RemoteViewsFactory {

    private var drinks: List<Drink> = listOf()
    private var profile: DrinkProfile = DrinkProfile()

    private var loaded: Boolean = true

    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        // Runs the repository calls under this app's own identity instead of the identity of the
        // widget host that invoked the factory; the caller's identity is restored afterwards.
        val identityToken = Binder.clearCallingIdentity()
        // Blocking is acceptable here because the widget framework lets this callback do
        // synchronous work; the profile loads first, then the templates.
        profile = runBlocking { repo.getDrinkProfileRaw() }
        drinks = runBlocking { repo.getDrinkTemplatesRaw() }
        Binder.restoreCallingIdentity(identityToken)
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        return if (loaded) drinks.size else 0
    }

    override fun getViewAt(position: Int): RemoteViews? {
        // AdapterView.INVALID_POSITION is -1; any other index is read straight from drinks.
        if (position == AdapterView.INVALID_POSITION) return null

        val drink = drinks[position]
        val rv = RemoteViews(app.packageName, R.layout.layout_widget_add_drink_item)

        val icon = DrinkHelper.getDrinkIcon(app, drink).toBitmap()
        val color = DrinkHelper.getDrinkColor(app, drink)

        rv.setImageViewBitmap(R.id.drinkImage, icon)
        // Tints the icon with the drink colour, the same colour that is applied to the capacity
        // text below.
        rv.setInt(R.id.drinkImage, "setColorFilter", color)

        rv.setTextViewText(R.id.drinkTitle, drink.title)

        rv.setTextColor(R.id.drinkCapacity, color)
        rv.setTextViewText(R.id.drinkCapacity, DrinkHelper.getDrinkCapacityText(app, drink))

        val fillInIntent = Intent().apply {
            // The key must match clickDrinkIdData in AddDrinkWidgetProvider, which reads it back
            // when the item is tapped.
            putExtra("click_drink_id", drink.id)
        }
        rv.setOnClickFillInIntent(R.id.widgetDrinkItem, fillInIntent)

        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the host show its default loading view while a row is being built.
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Each id equals its position, so the third drink gets id 2.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
