/*
 * Hooks a sheet implements to confirm, save its state into a bundle, and validate its input.
 */
package app.sheets.input

import android.os.Bundle

interface SheetCallbacks {
    fun onConfirm()
    fun saveState(bundle: Bundle?, bundleKey: Int)
    fun validate(): Boolean
}
