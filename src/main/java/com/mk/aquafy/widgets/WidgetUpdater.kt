/*
 * Refreshes every placed instance of one widget type. It tells each of the widget's remote
 * adapters that its data changed, then broadcasts an update to the provider with all instance ids;
 * TODAY gets a prepare action instead.
 */
package com.mk.aquafy.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.mk.aquafy.bases.BaseApp

object WidgetUpdater {

    fun update(widget: Widget) {
        // Reads BaseApp.ctx, so BaseApp.onCreate must have run first.
        val ctx = BaseApp.ctx
        val manager = AppWidgetManager.getInstance(ctx)
        val ids = manager.getAppWidgetIds(ComponentName(ctx, widget.provider))
        widget.remoteAdapters.forEach { manager.notifyAppWidgetViewDataChanged(ids, it) }

        // The today widget loads its entries only on its prepare action
        val action = if (widget == Widget.TODAY) "com.mk.aquafy.APPWIDGET_PREPARE_UPDATE"
        else AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val intent = Intent(ctx, widget.provider).setAction(action)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        ctx.sendBroadcast(intent)
    }
}
