/*
 * Stores one nullable app id; each set call replaces it.
 */
package va

object AppIdHolder {
    private var appId: String? = null

    fun set(id: String) {
        appId = id
    }
}
