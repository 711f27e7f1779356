/*
 * Writes debug messages to Logcat under the fixed tag "Logger".
 */
package app.logging

import android.util.Log

object Logger {
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
