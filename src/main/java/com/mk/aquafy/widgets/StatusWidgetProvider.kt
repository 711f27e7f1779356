/*
 * Sets up the status widget. onUpdate gives each placed widget a grid filled by
 * StatusWidgetService. Any tap, whether on a grid item or elsewhere on the widget, sends the
 * click_open_app broadcast, and onReceive answers it by opening the splash screen. super.onReceive
 * runs first so the standard widget broadcasts still reach onUpdate.
 */
package com.mk.aquafy.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mk.aquafy.R
import com.mk.aquafy.splash.SplashActivity

class StatusWidgetProvider : HiltStatusWidgetProvider() {

    companion object {
        private const val clickOpenAppAction = "click_open_app"
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        super.onReceive(ctx, intent)
        when (intent.action) {
            clickOpenAppAction -> SplashActivity.launchSplash(ctx)
        }
    }

    override fun onUpdate(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        widgetIds: IntArray
    ) {
        for (appWidgetId in widgetIds) {
            val widget = RemoteViews(ctx.packageName, R.layout.layout_widget_status)

            // Set up widget collection adapter to populate grid view
            widget.setRemoteAdapter(
                R.id.gridView,
                Intent(ctx, StatusWidgetService::class.java)
            )

            // Mutable from Android 12 so that grid item fill-in intents can be merged into the
            // template; older versions need no mutability flag.
            val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Grid items get the same open-app action as the root, so tapping a status item only
            // opens the app.
            val contentClickIntent =
                Intent(ctx, StatusWidgetProvider::class.java).apply { action = clickOpenAppAction }
            val contentPendingIntent = PendingIntent.getBroadcast(ctx, 0, contentClickIntent, flags)
            widget.setPendingIntentTemplate(R.id.gridView, contentPendingIntent)


            val openAppIntent =
                Intent(ctx, StatusWidgetProvider::class.java).apply { action = clickOpenAppAction }
            // This intent matches the template intent in action, target and request code, so both
            // resolve to the same PendingIntent.
            val openAppPendingIntent = PendingIntent.getBroadcast(ctx, 0, openAppIntent, flags)


            widget.setEmptyView(R.id.gridView, R.id.widget_empty)
            widget.setOnClickPendingIntent(R.id.root, openAppPendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, widget)
        }

        super.onUpdate(ctx, appWidgetManager, widgetIds)
    }
}
