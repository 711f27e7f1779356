/*
 * Reads and writes the app's default SharedPreferences by key. Each write uses apply, so it
 * returns before the change reaches disk, while later reads in the same process already see the
 * new value.
 */
package app.preferences

import android.content.Context
import androidx.preference.PreferenceManager

object PreferenceStore {
    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun getLong(context: Context, key: String, default: Long): Long = prefs(context).getLong(key, default)

    fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()
}
