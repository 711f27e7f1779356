/*
 * Feeds a collection widget with status tiles. onDataSetChanged rebuilds the tile list from
 * today's history and the drink profile, and getCount and getViewAt read that list. Each tile
 * becomes a row of two texts whose clicks use empty fill-in intents.
 */
package com.mk.aquafy.widgets

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.hydration.StatsCalculator
import app.repo.FirebaseRepository
import app.tile.Tile
import com.mk.aquafy.R
import java.time.LocalDate
import kotlinx.coroutines.runBlocking

class StatusRemoteViewsFactory(
    private val app: Context,
    val repo: FirebaseRepository
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Empty until the first onDataSetChanged, so getCount is 0 before then.
     */
    private var tiles: List<Tile> = listOf()

    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        // The caller identity is cleared so the repository calls run as this app rather than as
        // the widget host, and it is restored afterwards.
        val identityToken = Binder.clearCallingIdentity()
        val today = LocalDate.now()
        // Blocking is allowed here because the widget host lets onDataSetChanged do long work
        // synchronously.
        tiles = runBlocking {
            StatsCalculator.buildStats(app, today, repo.getFullHistoryDayRaw(today), repo.getDrinkProfileRaw())
        }
        Binder.restoreCallingIdentity(identityToken)
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int = tiles.size

    override fun getViewAt(position: Int): RemoteViews {
        val tile = tiles[position]
        val rv = RemoteViews(app.packageName, R.layout.layout_widget_status_item)
        rv.setTextViewText(R.id.value, tile.formattedValue)
        rv.setTextViewText(R.id.name, tile.name)
        rv.setOnClickFillInIntent(R.id.value, Intent())
        rv.setOnClickFillInIntent(R.id.name, Intent())
        return rv
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
