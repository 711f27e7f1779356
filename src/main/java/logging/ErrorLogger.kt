/*
 * Logs a throwable's message and stack trace at error level under the tag ErrorLogger.
 */
package logging

import android.util.Log

object ErrorLogger {
    fun log(throwable: Throwable) {
        Log.e("ErrorLogger", throwable.message, throwable)
    }
}
