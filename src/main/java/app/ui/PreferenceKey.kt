/*
 * Contract for anything that supplies the string under which a preference is stored.
 */
package app.ui

interface PreferenceKey {
    val key: String
}
