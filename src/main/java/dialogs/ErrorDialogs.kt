/*
 * The public overloads pass an error's title, message and button resources to the private show,
 * which posts an AlertDialog to the activity's UI thread. Only the third overload gives the
 * positive button an action, an intent picked by error kind; the app context is used only to look
 * up a launch intent.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mk.aquafy.services.health.fitbit.FitbitError
import com.mk.aquafy.services.health.google_fit.GoogleFitError
import com.mk.aquafy.services.health.samsung_health.SamsungHealthError

/** Shows a health service's error as a dialog over the foreground activity. */
class ErrorDialogs(private val app: Context) {

    fun show(activity: Activity, error: GoogleFitError) =
        show(activity, error.titleRes, error.contentRes, error.positiveButtonRes, error.negativeButtonRes)

    fun show(activity: Activity, error: FitbitError) =
        show(activity, error.titleRes, error.contentRes, error.positiveButtonRes, error.negativeButtonRes)

    // "Install" opens the store page of Samsung Health, "agree" opens Samsung Health itself.
    fun show(activity: Activity, error: SamsungHealthError) {
        val intent = when (error) {
            SamsungHealthError.PLATFORM_NOT_INSTALLED, SamsungHealthError.OLD_VERSION_PLATFORM ->
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$SAMSUNG_HEALTH_PACKAGE"))
            // getLaunchIntentForPackage returns null when the package is not installed, and the
            // button then starts nothing.
            SamsungHealthError.USER_AGREEMENT_NEEDED -> app.packageManager.getLaunchIntentForPackage(SAMSUNG_HEALTH_PACKAGE)
            else -> null
        }
        show(activity, error.titleRes, error.contentRes, error.positiveButtonRes, error.negativeButtonRes) {
            // runCatching drops a failed start, such as when no app handles the market link.
            intent?.let { runCatching { activity.startActivity(it) } }
        }
    }

    // Services report from background threads: the dialog is built on the main thread.
    private fun show(activity: Activity, title: Int, content: Int, positive: Int, negative: Int?, onPositive: () -> Unit = {}) {
        activity.runOnUiThread {
            // This is checked when the block runs, because the activity may finish after posting;
            // a dialog over a finishing activity can fail.
            if (activity.isFinishing) return@runOnUiThread
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positive) { _, _ -> onPositive() }
                .apply { negative?.let { setNegativeButton(it, null) } }
                .show()
        }
    }

    companion object {
        private const val SAMSUNG_HEALTH_PACKAGE = "com.sec.android.app.shealth"
    }
}
