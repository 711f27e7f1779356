/*
 * Adds a debounced text listener. Every edit cancels the pending timer and starts a new
 * DebounceTimer, so onChanged fires once, 300 ms after typing pauses. The Editable is read at that
 * point, so the callback gets the latest text. The watcher is returned so the caller can remove it
 * later.
 */
package app.sheets.input

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.addDebouncedListener(onChanged: ((String) -> Unit)?): TextWatcher {
    var timer: CountDownTimer? = null
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            timer?.cancel()
            timer = DebounceTimer(onChanged, editable).start()
        }
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}
