/*
 * Display helpers. The px and dp conversions scale by the system display density and truncate, so
 * at density 2.625, 100 px gives 38 dp.
 */
package app.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

val emptyString: String
    get() = ""

/** Delivers only the next value to [observer], then stops observing */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    this.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Inside the anonymous observer, this is the wrapper itself, not the caller's
            // observer, so the wrapper is what gets passed to removeObserver after forwarding the value.
            this@observeOnce.removeObserver(this)
        }
    })
}

/** Pixel value conversion to dp */
fun pxToDp(px: Int): Int =
    (px / Resources.getSystem().displayMetrics.density).toInt()

/** dp value conversion to pixel */
fun dpToPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()
