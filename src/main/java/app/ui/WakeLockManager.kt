/*
 * Creates a partial wake lock from the system power service, which keeps the CPU running while the
 * screen may turn off; the lock comes back unacquired, so callers must acquire and release it.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.POWER_SERVICE
import android.os.PowerManager
import android.os.PowerManager.WakeLock

object WakeLockManager {
    @SuppressLint("InvalidWakeLockTag")
    fun createWakeLock(ctx: Context): WakeLock {
        val powerManager: PowerManager = ctx.getSystemService(POWER_SERVICE) as PowerManager
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"awake:AlertWakeLock")
    }
}
