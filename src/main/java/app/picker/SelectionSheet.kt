/*
 * A form field whose value is the index of the selected option; it reports each change, and on
 * notifyListener it reports the confirmed index.
 */
package app.picker

import android.os.Bundle
import form.FormField

class SelectionSheet : FormField() {

    var label: String? = null
        private set
    var options: List<SheetOption>? = null
        private set
    var initialSelection: Int? = null
        private set

    private var onSelectionChanged: ((Int) -> Unit)? = null
    private var onConfirm: ((Int) -> Unit)? = null

    /**
     * The change callback runs before the new value is stored, and it is skipped when the value is
     * null.
     */
    override var selection: Int? = null
        set(value) {
            value?.let { onSelectionChanged?.invoke(it) }
            field = value
        }

    override fun hasValue(): Boolean = selection != -1

    override fun saveState(bundle: Bundle, id: Int) {
        // Nothing is written when selection is null.
        selection?.let { bundle.putInt(bundleKey(id), it) }
    }

    override fun notifyListener(): Unit? {
        return selection?.let { onConfirm?.invoke(it) }
    }
}
