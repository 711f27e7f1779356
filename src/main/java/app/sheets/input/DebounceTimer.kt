/*
 * Waits 300 ms, ticking every 100 ms without doing anything, then passes the Editable's text to
 * the callback if one is set.
 */
package app.sheets.input

import android.os.CountDownTimer
import android.text.Editable

class DebounceTimer(
    private val callback: ((String) -> Unit)?,
    private val editable: Editable?,
) : CountDownTimer(300, 100) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        callback?.invoke(editable.toString())
    }
}
