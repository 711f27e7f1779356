/*
 * Drives the add-drink home-screen widget: onUpdate builds each placed widget as a grid filled by
 * AddDrinkWidgetService, with a click template for the grid items and a click handler on the root,
 * and onReceive handles the broadcasts those clicks send. A grid item tap arrives with the drink
 * id that DrinkRemoteViewsFactory filled in, and the id is passed to the DrinkProcessor fetched
 * from the application's Hilt entry point. A tap elsewhere on the widget opens the splash screen.
 * Standard widget broadcasts go through super.onReceive, which is what ends up calling onUpdate.
 */
package com.mk.aquafy.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mk.aquafy.R
import com.mk.aquafy.splash.SplashActivity
import dagger.hilt.android.EntryPointAccessors
import di.provider.AddDrinkProcessorEntryPoint
import app.hydration.DrinkProcessor

class AddDrinkWidgetProvider : HiltAddDrinkWidgetProvider() {

    companion object {
        /**
         * Action of the grid item template; DrinkRemoteViewsFactory only adds an extra to each
         * item, so the action has to come from here.
         */
        private const val clickDrinkAction = "click_drink"
        /**
         * Extra key read in onReceive; DrinkRemoteViewsFactory writes the same literal string, so
         * both must change together.
         */
        private const val clickDrinkIdData = "click_drink_id"

        private const val clickOpenAppAction = "click_open_app"
    }

    /**
     * Looked up from the application's entry point on each access rather than injected into the
     * receiver.
     */
    private val Context.drinkProcessor: DrinkProcessor
        get() {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                this,
                AddDrinkProcessorEntryPoint::class.java
            )
            return hiltEntryPoint.drinkProcessor()
        }

    override fun onReceive(ctx: Context, intent: Intent) {
        super.onReceive(ctx, intent)
        when (intent.action) {
            clickDrinkAction -> {
                // Null when the tapped item carried no fill-in extra; it is passed to process as
                // it is.
                val drinkId = intent.getStringExtra(clickDrinkIdData)
                ctx.drinkProcessor.process(drinkId)
            }

            clickOpenAppAction -> SplashActivity.launchSplash(ctx)
        }
    }

    override fun onUpdate(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        widgetIds: IntArray
    ) {
        // From Android 12 a PendingIntent must declare its mutability, and this one must be
        // mutable so the grid items' fill-in extras can be merged into the template.
        val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        for (appWidgetId in widgetIds) {
            val widget = RemoteViews(ctx.packageName, R.layout.layout_widget_add_drink)

            // Set up widget collection adapter to populate grid view
            widget.setRemoteAdapter(
                R.id.gridView,
                Intent(ctx, AddDrinkWidgetService::class.java)
            )

            val contentClickIntent = Intent(ctx, AddDrinkWidgetProvider::class.java)
            contentClickIntent.action = clickDrinkAction
            val contentPendingIntent = PendingIntent.getBroadcast(ctx, 0, contentClickIntent, flags)
            widget.setPendingIntentTemplate(R.id.gridView, contentPendingIntent)

            val openAppIntent = Intent(ctx, AddDrinkWidgetProvider::class.java).apply {
                action = clickOpenAppAction
            }
            // Uses the same request code 0 as the template, but the different action keeps the two
            // PendingIntents apart.
            val openAppPendingIntent = PendingIntent.getBroadcast(ctx, 0, openAppIntent, flags)

            widget.setEmptyView(R.id.gridView, R.id.widget_empty)
            widget.setOnClickPendingIntent(R.id.root, openAppPendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, widget)
        }

        super.onUpdate(ctx, appWidgetManager, widgetIds)
    }
}
