// Stand-in for CalendarView's Size.
package com.kizitonwose.calendarview.utils

data class Size(val width: Int, val height: Int)
