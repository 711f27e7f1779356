/*
 * Extension helpers for an AppCompatActivity: one hands a fragment and a container id to the
 * support fragment manager, and the other two install or remove the support toolbar.
 */
package app.ui

import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes container: Int) {
    val fragmentManager: FragmentManager = supportFragmentManager
    fragmentManager.beginTransaction().replace(container, fragment).commit()
}

inline fun AppCompatActivity.setupToolbar(toolbar: Toolbar?, action: ActionBar.() -> Unit) {
    setSupportActionBar(toolbar)
    // The action runs only when a support action bar exists after the call, so it is skipped when
    // none is present.
    supportActionBar?.action()
}

fun AppCompatActivity.clearToolbar() {
    setSupportActionBar(null)
}
