/*
 * Drives the today widget, which shows one chosen statistic for the current day along with a
 * progress bar. A broadcast with the APPWIDGET_PREPARE_UPDATE action starts background work. That
 * work loads the drink profile and today's full history from the repository, turns them into tiles
 * with StatsCalculator, stores the tiles in entries and then runs onUpdate again for every placed
 * today widget. onUpdate fills the views from entries, or shows the empty view when no tiles are
 * stored. A tap anywhere on the widget opens the splash screen.
 */
package com.mk.aquafy.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.splash.SplashActivity
import dagger.hilt.android.EntryPointAccessors
import di.provider.TodayRepositoryEntryPoint
import app.hydration.StatsCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.PreferenceHelper
import app.repo.FirebaseRepository
import app.tile.Tile
import java.time.LocalDate

class TodayWidgetProvider : HiltTodayWidgetProvider() {

    companion object {

        private const val clickDrinkAction = "click_drink"
    }

    /**
     * Resolved from the application's entry point on each access.
     */
    private val Context.repository: FirebaseRepository
        get() {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                this,
                TodayRepositoryEntryPoint::class.java
            )
            return hiltEntryPoint.repository()
        }

    /**
     * Filled by the background load in onReceive and read by onUpdate; while it is empty, onUpdate
     * shows the empty view.
     */
    private var entries: List<Tile> = emptyList()

    private fun Context.refreshWidgets() {
        val manager = AppWidgetManager.getInstance(this)
        // Covers every placed instance of this widget, not only the ids carried by a triggering
        // broadcast.
        val ids = manager.getAppWidgetIds(ComponentName(this, TodayWidgetProvider::class.java))

        onUpdate(this, manager, ids)
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        if (intent.action == "com.mk.aquafy.APPWIDGET_PREPARE_UPDATE") {
            // The repository calls run on the IO dispatcher, and onReceive returns before they
            // finish.
            GlobalScope.launch(Dispatchers.IO) {
                val repository = ctx.repository
                val profileRaw = repository.getDrinkProfileRaw()
                val day = repository.getFullHistoryDayRaw(date = LocalDate.now())
                entries = StatsCalculator.buildStats(
                    ctx = ctx,
                    date = LocalDate.now(),
                    day = day,
                    profile = profileRaw
                )

                withContext(Dispatchers.IO) {
                    ctx.refreshWidgets()
                }
            }
        } else if (intent.action == clickDrinkAction) {
            SplashActivity.launchSplash(ctx)
        }
        // Runs after the custom actions are handled, so standard widget broadcasts still reach
        // onUpdate.
        super.onReceive(ctx, intent)
    }

    override fun onUpdate(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        widgetIds: IntArray
    ) {
        val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        for (appWidgetId in widgetIds) {
            val widget = RemoteViews(ctx.packageName, R.layout.layout_widget_today)

            val contentClickIntent = Intent(ctx, TodayWidgetProvider::class.java)
            contentClickIntent.action = clickDrinkAction
            val contentPendingIntent =
                PendingIntent.getBroadcast(ctx, 42, contentClickIntent, flags)

            widget.setOnClickPendingIntent(R.id.root, contentPendingIntent)
            if (entries.isNotEmpty()) {
                // The preference picks which tile is shown, and index 5 is used when it is unset.
                val index = PreferenceHelper.getInt(Preference.SHORTCUT_INFO, 5)
                val entry = entries[index]

                // The progress bar scale comes from fixed tile positions: the value of the tile at
                // index 4 is the maximum and the value at index 2 is the progress, each truncated
                // by toInt, so 1999.7 becomes 1999.
                val max = entries[4].value.toInt()
                val progress = entries[2].value.toInt()

                widget.setTextViewText(R.id.previewInfoValue, entry.formattedValue)
                widget.setTextViewText(R.id.previewInfoName, entry.name)

                widget.setProgressBar(R.id.progressBar, max, progress, false)

                widget.setViewVisibility(R.id.previewInfo, View.VISIBLE)
                widget.setViewVisibility(R.id.widgetEmpty, View.GONE)
            } else {
                widget.setViewVisibility(R.id.previewInfo, View.GONE)
                widget.setViewVisibility(R.id.widgetEmpty, View.VISIBLE)
            }

            appWidgetManager.updateAppWidget(appWidgetId, widget)
        }

        super.onUpdate(ctx, appWidgetManager, widgetIds)
    }
}
