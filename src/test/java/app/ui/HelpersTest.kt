/*
 * Covers PreferenceHelper storing and resetting, menu tinting of an item without an icon, and
 * DateFormatter's conversions.
 */
package app.ui

import android.view.View
import android.widget.PopupMenu
import app.ui.ContextUtils.tintMenuIcons
import com.mk.base.utils.BasePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun preferencesStoreAndReset() {
        PreferenceHelper.setBoolean(BasePreference.USE_ONLY_DAY_THEME, true)
        assertTrue(BasePreference.USE_ONLY_DAY_THEME.isEnabled())
        PreferenceHelper.setInt(BasePreference.DAY_PRIMARY_COLOR, "_2", 7)
        // Stored and read with the same "_2" suffix, so the read gives back 7.
        assertEquals(7, PreferenceHelper.getInt(BasePreference.DAY_PRIMARY_COLOR, "_2", 0))
        PreferenceHelper.reset()
        // After reset the flag reads false.
        assertFalse(PreferenceHelper.getBoolean(BasePreference.USE_ONLY_DAY_THEME))
    }

    @Test
    fun menuTintSkipsItemsWithoutIcon() {
        val ctx = RuntimeEnvironment.getApplication()
        val menu = PopupMenu(ctx, View(ctx)).menu
        menu.add("No icon")
        menu.tintMenuIcons(ctx)
        // Tinting leaves an item without an icon as it is, still null.
        assertNull(menu.getItem(0).icon)
    }

    @Test
    fun datesRoundTrip() {
        // A LocalDate becomes midnight UTC as an ISO-8601 string ending in Z.
        assertEquals("2024-03-02T00:00:00Z", DateFormatter.toDate(LocalDate.of(2024, 3, 2)))
        val time = LocalDateTime.of(2024, 3, 2, 14, 30)
        // format and toLocalDateTime round-trip a minute-precision time unchanged.
        assertEquals(time, DateFormatter.toLocalDateTime(DateFormatter.format(time)))
        assertEquals(DateFormatter.toDate(LocalDate.now()), DateFormatter.today())
    }
}
