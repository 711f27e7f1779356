/*
 * Contract for anything that supplies the string under which a preference is stored.
 */
package app.ui

interface PreferenceKey {
    val key: String
}

fun PreferenceKey.getBoolean(default: Boolean): Boolean = PreferenceHelper.getBoolean(this, default)

fun PreferenceKey.isEnabled(): Boolean = PreferenceHelper.getBoolean(this, false)

fun PreferenceKey.getLong(default: Long): Long = PreferenceHelper.getLong(this, default)

fun PreferenceKey.getString(default: String): String? = PreferenceHelper.getString(this, default)

fun PreferenceKey.putString(value: String?) = PreferenceHelper.putString(this, value)

fun PreferenceKey.putInt(value: Int) = PreferenceHelper.putInt(this, value)
