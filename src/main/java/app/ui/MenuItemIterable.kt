/*
 * Exposes a Menu's items as a Sequence by walking index 0 up to the menu size recorded when
 * iterator() is called.
 */
package app.ui

import android.view.Menu
import android.view.MenuItem
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class MenuItemIterable(private val menu: Menu) : Sequence<MenuItem> {

    override fun iterator(): Iterator<MenuItem> = object : Iterator<MenuItem> {

        private val count: Int = menu.size()
        private var index = 0

        override fun next(): MenuItem {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            return menu.getItem(index++)
        }

        override fun hasNext(): Boolean {
            // If the menu's size has changed since the iterator was created, iteration fails
            // instead of skipping or repeating items.
            if (count == menu.size()) {
                return index < count
            } else {
                throw ConcurrentModificationException()
            }
        }

    }
}
