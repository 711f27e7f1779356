/*
 * Drives the real app under Robolectric as a user would. Building a GuestApp creates MainActivity,
 * taps "continue" and waits until the main screen is shown, so every other call assumes that has
 * already happened. Taps go through find, which matches text exactly, and then climb to the
 * nearest clickable ancestor. Because the main looper is paused, the helpers call idle to run
 * queued work, and until to poll for results that arrive later.
 */
package com.mk.aquafy.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.repo.FirebaseRepository
import com.maxkeppeler.sheets.core.Sheet
import com.mk.aquafy.R
import com.mk.aquafy.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.service.RepositoryEntryPoint
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app as a new user does: the main screen after "continue as guest", taps on what the screen shows. */
internal class GuestApp {
    val app = RuntimeEnvironment.getApplication()
    /**
     * The repository comes from the application's generated Hilt component through an entry point;
     * the test does not build its own.
     */
    val repo: FirebaseRepository =
        ((app as GeneratedComponentManagerHolder).generatedComponent() as RepositoryEntryPoint).repository()
    /**
     * setup() takes the activity through create, start and resume, so its views exist at once.
     */
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Resolved again on each read, so it reflects the latest navigation.
     */
    val nav get() = (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
    /**
     * The child manager's primary navigation fragment is the current destination's fragment; !!
     * throws while there is none.
     */
    val screen: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!

    init {
        // No browser with custom tabs here: links open as plain views
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // With this off, an unbind does not call back the connection's onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Runs work queued during startup, so the "continue" button is on screen before it is
        // searched for.
        idle()
        tap(main.window.decorView, app.getString(R.string.action_continue))
        assertTrue(until { nav.currentDestination?.id == R.id.mainFragment })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 150 times with 20 ms sleeps, roughly three seconds plus looper time. It returns
     * false on timeout rather than throwing, so callers wrap it in assertTrue.
     */
    fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Depth first, in child order: returns the first TextView whose whole text equals text, or
     * null if there is none.
     */
    fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the nearest view around [text] that reacts to a click, as a finger on it would. */
    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no \"$text\" shown")
        // Climbs parents until one has a click listener. If no view up to the decor view has one,
        // the cast of its parent, which is not a View, throws ClassCastException.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Lets the click's queued effects run before the caller checks them.
        idle()
    }

    /**
     * Only the activity's top-level fragments are searched; the most recently added Sheet wins,
     * and the result is null when none is open.
     */
    fun sheet(): Sheet? = main.supportFragmentManager.fragments.filterIsInstance<Sheet>().lastOrNull()
}
