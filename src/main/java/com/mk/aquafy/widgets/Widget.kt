/*
 * Lists each widget type with its provider class, main layout, optional grid item layout and the
 * ids of the views that use a remote adapter; TODAY has neither an item layout nor adapters.
 */
package com.mk.aquafy.widgets

import com.mk.aquafy.R

enum class Widget(
    val provider: Class<*>,
    val layoutId: Int,
    val itemId: Int? = null,
    val remoteAdapters: IntArray = intArrayOf(),
) {
    STATUS(
        StatusWidgetProvider::class.java,
        R.layout.layout_widget_status,
        R.layout.layout_widget_status_item,
        intArrayOf(R.id.gridView)
    ),
    ADD_DRINK(
        AddDrinkWidgetProvider::class.java,
        R.layout.layout_widget_add_drink,
        R.layout.layout_widget_add_drink_item,
        intArrayOf(R.id.gridView)
    ),
    TODAY(
        TodayWidgetProvider::class.java,
        R.layout.layout_widget_today
    )
}
