/*
 * Builds and posts the app's notifications: a permanent drinks panel, a drink reminder, goal
 * achieved, and add-drink success or failure. Each show method creates its channel (Android O and
 * up only), then changes its injected builder, builds it and notifies under a fixed ID, so posting
 * again replaces the earlier one. Success notifications instead get a changing ID and are
 * cancelled eight seconds later on a background coroutine. The permanent and reminder
 * notifications use the same drinks layout, which populateDrinkViews fills with tiles. Each tile
 * sends a broadcast to DrinkReceiver carrying the drink id. cancelPermanent and cancelReminder
 * remove those two notifications by the same IDs.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.drinks.loadDrinks
import app.hydration.DrinkHelper
import app.ui.ContextUtils
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.services.receivers.DrinkReceiver
import com.mk.aquafy.utilities.drawableToBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationHelper(
    private val app: Context,
    private val manager: NotificationManager,
    private val permanentNotification: NotificationCompat.Builder,
    private val reminderNotification: NotificationCompat.Builder,
    private val goalAchievedNotification: NotificationCompat.Builder,
    private val addDrinkSuccessNotification: NotificationCompat.Builder,
    private val addDrinkFailedNotification: NotificationCompat.Builder,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {

        /**
         * Each notification kind has its own ID, so it only ever replaces itself. ID_DRINK is not
         * a notification ID; it is the base for the drink PendingIntent request codes.
         */
        private const val ID_ADD_DRINK_FAILED = Int.MAX_VALUE - 22
        private const val ID_ADD_DRINK_SUCCESS = Int.MAX_VALUE - 21
        private const val CHANNEL_ID_PERMANENT = "channel_permanent_id"
        private const val CHANNEL_ID_REMINDER = "channel_reminder_id"
        private const val ID_REMINDER = Int.MAX_VALUE - 44
        private const val ID_PERMANENT = Int.MAX_VALUE - 20
        private const val CHANNEL_ID_GOAL_ACHIEVED = "channel_goal_achieved_id"
        private const val CHANNEL_ID_ADD_DRINK_SUCCESS = "channel_add_drink_success_id"
        private const val CHANNEL_ID_ADD_DRINK_FAILED = "channel_add_drink_failed_id"
        private const val ID_GOAL_ACHIEVED = Int.MAX_VALUE - 30
        private const val ID_DRINK = Int.MAX_VALUE - 50
        /**
         * Time an add-drink success notification stays visible before showAddDrinkSuccess cancels
         * it.
         */
        private const val SHOW_NOTIFICATION_DURATION_MILLISECONDS = 8000L
    }

    private fun createAddDrinkFailedChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_add_drink_failed)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID_ADD_DRINK_FAILED, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Low importance posts success confirmations without sound; the permanent channel uses the
     * same level.
     */
    private fun createAddDrinkSuccessChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_add_drink_successful)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID_ADD_DRINK_SUCCESS, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    private fun createGoalAchievedChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_goal_achieved)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID_GOAL_ACHIEVED, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    private fun createPermanentChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_permanent)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID_PERMANENT, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    private fun createReminderChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = app.getString(R.string.notification_channel_reminder)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID_REMINDER, name, importance)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * The container is cleared first, so a refill never adds tiles on top of older ones. At most
     * four drinks are shown, and getOrNull skips missing ones: a list of two gives two tiles, and
     * an empty list leaves the container empty. The background colour is set in every case.
     */
    private fun populateDrinkViews(drinks: List<Drink>, views: RemoteViews) {
        views.removeAllViews(R.id.container)
        repeat(4) { i ->
            drinks.getOrNull(i)?.let { drink ->
                val drinkViews = RemoteViews(app.packageName, R.layout.layout_notification_drink_item)
                val drinkColor = DrinkHelper.getDrinkColor(app, drink)
                drinkViews.setImageViewBitmap(R.id.image, DrinkHelper.getDrinkIcon(app, drink).drawableToBitmap())
                // RemoteViews calls setColorFilter on the ImageView by name, which tints the icon
                // in the drink's colour.
                drinkViews.setInt(R.id.image, "setColorFilter", drinkColor)
                drinkViews.setTextViewText(R.id.title, drink.title)
                drinkViews.setTextViewText(R.id.capacity, DrinkHelper.getDrinkCapacityText(app, drink))
                drinkViews.setTextColor(R.id.capacity, drinkColor)
                drinkViews.setOnClickPendingIntent(R.id.root, createDrinkPendingIntent(drink))
                views.addView(R.id.container, drinkViews)
            }
        }
        views.setInt(R.id.root, "setBackgroundColor", ContextUtils.getThemeColor(app, R.attr.colorBackground1))
    }

    private fun createDrinkPendingIntent(drink: Drink): PendingIntent {
        // From Android S (API 31) a PendingIntent must declare its mutability. Older versions only
        // get FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
        val intent = Intent(app, DrinkReceiver::class.java).putExtra("drink_id", drink.id)
        // PendingIntents with equal intents and equal request codes are merged, and their extras
        // are ignored when comparing. Adding the drink id's hash gives each drink its own request
        // code. Without it, FLAG_UPDATE_CURRENT would overwrite the extra, and every tile would
        // send the last drink's id.
        return PendingIntent.getBroadcast(app, ID_DRINK + drink.id.hashCode(), intent, flags)
    }

    /**
     * Uses one fixed ID, so a new failure replaces the previous failure message.
     */
    fun showAddDrinkFailed(@StringRes textRes: Int) {
        createAddDrinkFailedChannel()
        addDrinkFailedNotification.setContentText(app.getString(textRes))
        val notification = addDrinkFailedNotification.build()
        manager.notify(ID_ADD_DRINK_FAILED, notification)
    }

    fun showAddDrinkSuccess(drink: Drink) {
        createAddDrinkSuccessChannel()
        addDrinkSuccessNotification.apply {
            setContentText(drink.title + " - " + DrinkHelper.getDrinkCapacityText(app, drink))
            setColor(DrinkHelper.getDrinkColor(app, drink))
        }
        val notification = addDrinkSuccessNotification.build()
        // Adding the current time, cut to an Int, gives each post its own ID, so quick successive
        // adds show separately. The Int sum can overflow and wrap around.
        val notificationId = ID_ADD_DRINK_SUCCESS + drink.id.hashCode() + System.currentTimeMillis().toInt()
        manager.notify(notificationId, notification)

        // The coroutine cancels only this post's ID. If the user has already dismissed the
        // notification, the cancel does nothing.
        GlobalScope.launch(ioDispatcher) {
            delay(SHOW_NOTIFICATION_DURATION_MILLISECONDS)
            manager.cancel(notificationId)
        }
    }

    fun showGoalAchieved() {
        createGoalAchievedChannel()
        val notification: Notification = goalAchievedNotification.build()
        manager.notify(ID_GOAL_ACHIEVED, notification)
    }

    fun showPermanent() {
        createPermanentChannel()
        permanentNotification.apply {
            val views = RemoteViews(app.packageName, R.layout.layout_notification_drinks)
            populateDrinkViews(loadDrinks(app), views)
            // setCustomContentView exists from Android N (API 24), and older versions use
            // setContent. Both the collapsed and the expanded view show the same tiles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setCustomContentView(views)
            } else setContent(views)
            setCustomBigContentView(views)
        }
        val notification = permanentNotification.build()
        manager.notify(ID_PERMANENT, notification)
    }

    fun showReminder() {
        createReminderChannel()
        reminderNotification.apply {
            setWhen(System.currentTimeMillis())
            // An ongoing notification cannot be swiped away; it stays until cancelReminder removes
            // it.
            setOngoing(true)
            val views = RemoteViews(app.packageName, R.layout.layout_notification_drinks)
            populateDrinkViews(loadDrinks(app), views)
            // A new title and subtitle are picked at random from the resource arrays on each
            // reminder; random() throws if an array is empty.
            val title = app.resources.getStringArray(R.array.notifications_reminder_titles).random()
            val subtitle = app.resources.getStringArray(R.array.notifications_reminder_subtitles).random()
            setContentTitle(title)
            setContentText(subtitle)
            // Only the reminder makes the title and subtitle views visible. The permanent panel
            // builds a fresh copy of the layout and keeps the layout's default visibility.
            views.apply {
                setViewVisibility(R.id.title, View.VISIBLE)
                setTextViewText(R.id.title, title)
                setViewVisibility(R.id.subtitle, View.VISIBLE)
                setTextViewText(R.id.subtitle, subtitle)
            }
            // Only the expanded view is custom here. When collapsed, the notification shows the
            // standard title and text set above.
            setCustomBigContentView(views)
        }
        val notification = reminderNotification.build()
        manager.notify(ID_REMINDER, notification)
    }

    fun cancelPermanent() {
        manager.cancel(ID_PERMANENT)
    }

    fun cancelReminder() {
        manager.cancel(ID_REMINDER)
    }
}
