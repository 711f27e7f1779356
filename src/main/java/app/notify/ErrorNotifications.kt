/*
 * Posts notifications for Fitbit, Google Fit and Samsung Health errors on one shared
 * high-importance channel. Each show overload first makes sure the channel exists. It then fills
 * the single injected builder with the error's title and content strings, builds it, and posts it
 * under an ID fixed for that service. Because the builder is shared and changed in place, the last
 * error's text stays on it until the next call overwrites it. A new error from one service
 * replaces that service's earlier notification, while errors from different services appear side
 * by side.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.mk.aquafy.R
import com.mk.aquafy.services.health.fitbit.FitbitError
import com.mk.aquafy.services.health.google_fit.GoogleFitError
import com.mk.aquafy.services.health.samsung_health.SamsungHealthError

class ErrorNotifications(
    private val app: Context,
    private val manager: NotificationManager,
    private val healthServiceErrorNotification: NotificationCompat.Builder
) {

    companion object {
        private const val CHANNEL_ID_HEALTH_SERVICES_ERROR = "channel_id_health_services_error"
        /**
         * The three IDs differ, so a Fitbit error never replaces a Google Fit or Samsung Health
         * one, but a repeated error from the same service updates in place.
         */
        private const val ID_HEALTH_SERVICES_ERROR_GOOGLE_FIT = Int.MAX_VALUE - 1000
        private const val ID_HEALTH_SERVICES_ERROR_FITBIT = Int.MAX_VALUE - 1001
        private const val ID_HEALTH_SERVICES_ERROR_SAMSUNG_HEALTH = Int.MAX_VALUE - 1002
    }

    /**
     * Channels exist only from Android O (API 26), so on older versions this does nothing. Calling
     * it before every post does not create duplicates, because the channel ID is always the same.
     */
    private fun createErrorChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_health_services_error)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID_HEALTH_SERVICES_ERROR, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    fun show(error: FitbitError) {
        createErrorChannel()
        val notification = healthServiceErrorNotification.apply {
            val title = app.getString(error.titleRes)
            val text = app.getString(error.contentRes)
            setContentTitle(title)
            setContentText(text)
            // BigTextStyle repeats the title and text so that a long error message can be expanded
            // instead of being cut to one line.
            setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
        }.build()
        manager.notify(ID_HEALTH_SERVICES_ERROR_FITBIT, notification)
    }

    fun show(error: GoogleFitError) {
        createErrorChannel()
        val notification = healthServiceErrorNotification.apply {
            val title = app.getString(error.titleRes)
            val text = app.getString(error.contentRes)
            setContentTitle(title)
            setContentText(text)
            setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
        }.build()
        manager.notify(ID_HEALTH_SERVICES_ERROR_GOOGLE_FIT, notification)
    }

    fun show(error: SamsungHealthError) {
        createErrorChannel()
        val notification = healthServiceErrorNotification.apply {
            val title = app.getString(error.titleRes)
            val text = app.getString(error.contentRes)
            setContentTitle(title)
            setContentText(text)
            setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
        }.build()
        manager.notify(ID_HEALTH_SERVICES_ERROR_SAMSUNG_HEALTH, notification)
    }

}
