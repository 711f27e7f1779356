// Stand-in for CalendarView's ViewContainer.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
