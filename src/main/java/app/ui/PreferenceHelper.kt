/*
 * Wrappers around the app's default SharedPreferences, addressed through PreferenceKey
 * objects. Getters read with the caller's default, or false or null when none is given. Setters
 * write through an editor and apply(), which updates memory at once and persists asynchronously.
 * Postfix overloads append a suffix to the key, so one PreferenceKey can back several entries.
 */
package app.ui

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.mk.aquafy.bases.BaseApp

object PreferenceHelper {

/**
 * Resolved once, when this object is first used, so BaseApp.ctx must
 * already be set before any function here is called.
 */
private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApp.ctx)

// -- Getters ------------------------------------------------

fun getBoolean(preference: PreferenceKey): Boolean =
    preferences.getBoolean(preference.key, false)

fun getBoolean(preference: PreferenceKey, default: Boolean): Boolean =
    preferences.getBoolean(preference.key, default)

/**
 * Example: key "sound" with postfix "_3" reads the entry "sound_3".
 */
fun getBoolean(preference: PreferenceKey, postfix: String, default: Boolean): Boolean =
    preferences.getBoolean(preference.key + postfix, default)

fun getInt(preference: PreferenceKey, default: Int): Int =
    preferences.getInt(preference.key, default)

fun getInt(preference: PreferenceKey, postfix: String, default: Int): Int =
    preferences.getInt(preference.key + postfix, default)

fun getLong(preference: PreferenceKey, default: Long): Long =
    preferences.getLong(preference.key, default)

fun getString(preference: PreferenceKey, defaultValue: String): String? =
    preferences.getString(preference.key, defaultValue)

fun getString(preference: PreferenceKey): String? =
    preferences.getString(preference.key, null)


// -- Setters ------------------------------------------------

fun putBoolean(preference: PreferenceKey, value: Boolean) =
    preferences.edit().putBoolean(preference.key, value).apply()

fun putBoolean(preference: PreferenceKey, postfix: String, value: Boolean) =
    preferences.edit().putBoolean(preference.key + postfix, value).apply()

fun putInt(preference: PreferenceKey, value: Int) =
    preferences.edit().putInt(preference.key, value).apply()

fun putInt(preference: PreferenceKey, postfix: String, value: Int) =
    preferences.edit().putInt(preference.key + postfix, value).apply()

fun putLong(preference: PreferenceKey, value: Long) =
    preferences.edit().putLong(preference.key, value).apply()


fun putString(preference: PreferenceKey, value: String?) =
    preferences.edit().putString(preference.key, value).apply()

/**
 * Removes every entry in this preference file, not only the ones reached through a PreferenceKey.
 */
fun clear() {
preferences.edit().clear().apply()
}

fun setBoolean(preference: PreferenceKey, value: Boolean) = putBoolean(preference, value)

fun setBoolean(preference: PreferenceKey, postfix: String, value: Boolean) = putBoolean(preference, postfix, value)

fun setInt(preference: PreferenceKey, postfix: String, value: Int) = putInt(preference, postfix, value)

fun setLong(preference: PreferenceKey, value: Long) = putLong(preference, value)

fun reset() = clear()
}
