package app.sheets.input

import android.content.Context
import app.picker.OptionAdapter
import app.picker.SelectionSheet
import app.picker.SheetOption

class CountLimitedAdapter(
    private val options: List<SheetOption>,
    private val selectionSheet: SelectionSheet,
    context: Context,
) : OptionAdapter(context, options) {

    /** Hides the last item unless the list holds as many options as the sheet. */
    override fun getCount(): Int {
        // When the sheet's options are null the sizes never match, so the last item is dropped.
        return if (options.size == selectionSheet.options?.size) super.getCount()
        else super.getCount() - 1
    }
}
