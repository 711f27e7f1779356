/*
 * Robolectric test that switches the permanent-notification setting, asks the app's
 * RemoteComponent to update, and then looks in the shadow NotificationManager for a notification
 * on the permanent channel. The update may finish after the call returns, so idle() drains the
 * main looper and polls until the expected state shows. tearDown resets the shared
 * PreferenceHelper so the setting does not carry over into other tests.
 */
package com.mk.aquafy.utilities

import android.app.NotificationManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.settings.util.Preference
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The permanent notification follows its setting through the app's RemoteComponent.
@RunWith(RobolectricTestRunner::class)
class RemindersPermanentTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private fun permanent() = notifications.allNotifications.firstOrNull { it.channelId == "channel_permanent_id" }

    /**
     * Drains the main looper and checks done up to 150 times, 20 ms apart, so about 3 s at most.
     * It returns silently when time runs out, so the assertions that follow decide the outcome.
     */
    private fun idle(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() = PreferenceHelper.reset()

    @Test
    fun permanentNotificationIsShownOrHiddenBySetting() {
        PreferenceHelper.putBoolean(Preference.PERMANENT_NOTIFICATION, false)
        app.remoteComponent.updatePermanentNotification()
        idle { permanent() == null }
        assertNull(permanent())

        PreferenceHelper.putBoolean(Preference.PERMANENT_NOTIFICATION, true)
        app.remoteComponent.updatePermanentNotification()
        idle { permanent() != null }
        val shown = permanent()
        assertNotNull(shown)
        // The ongoing-event bit must be set on the posted notification, which keeps it from being
        // dismissed like an ordinary one.
        assertTrue(shown!!.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        val rows = shown.contentView.apply(app, FrameLayout(app)).findViewById<ViewGroup>(R.id.container)
        assertTrue(rows.childCount in 1..4)
    }
}
