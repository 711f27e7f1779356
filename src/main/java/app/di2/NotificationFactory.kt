/*
 * Builds the app's NotificationCompat builders. Each kind starts from the private builder, which
 * sets the water icon, the app-name title, the content intent and auto-cancel. The kinds then
 * differ only in channel id and a few flags: the permanent one is ongoing and not auto-cancelled,
 * and the reminder is high priority.
 */
package app.di2

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.mk.aquafy.R

object NotificationFactory {
    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent that
     * has its extras refreshed; FLAG_IMMUTABLE keeps the receiver from changing the launch intent.
     */
    fun createAppPendingIntent(ctx: Context): PendingIntent = PendingIntent.getActivity(
        ctx, 0, ctx.packageManager.getLaunchIntentForPackage(ctx.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun builder(ctx: Context, channelId: String, contentIntent: PendingIntent?) =
        NotificationCompat.Builder(ctx, channelId)
            .setSmallIcon(R.drawable.ic_water)
            .setContentTitle(ctx.getString(R.string.app_name))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

    /**
     * setAutoCancel(false) overrides the builder's default, so a tap leaves this ongoing
     * notification in place.
     */
    fun permanentNotification(ctx: Context, contentIntent: PendingIntent) =
        builder(ctx, "channel_permanent_id", contentIntent).setOngoing(true).setAutoCancel(false)

    fun reminderNotification(ctx: Context, contentIntent: PendingIntent) =
        builder(ctx, "channel_reminder_id", contentIntent).setPriority(NotificationCompat.PRIORITY_HIGH)

    fun goalAchievedNotification(ctx: Context, contentIntent: PendingIntent) =
        builder(ctx, "channel_goal_achieved_id", contentIntent)

    fun drinkAddedSuccessNotification(ctx: Context, contentIntent: PendingIntent) =
        builder(ctx, "channel_add_drink_success_id", contentIntent)

    fun drinkAddedFailedNotification(ctx: Context, contentIntent: PendingIntent) =
        builder(ctx, "channel_add_drink_failed_id", contentIntent)

    /**
     * Unlike the other kinds, this one gets no content intent, which is why its provider takes
     * only a context.
     */
    fun healthServicesErrorNotification(ctx: Context) =
        builder(ctx, "channel_id_health_services_error", null)
}
