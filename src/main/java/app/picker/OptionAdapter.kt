/*
 * Adapts a list of SheetOption objects to list or spinner rows. Normal and drop-down rows are
 * bound by the same method, so both look alike, and item ids are just positions.
 */
package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import databinding.OptionItemBinding

open class OptionAdapter(
    private val ctx: Context,
    private var options: List<SheetOption>
) : BaseAdapter() {

    override fun getItem(pos: Int) = options[pos]

    override fun getItemId(pos: Int) = pos.toLong()

    override fun getCount() = options.size

    override fun getView(pos: Int, view: View?, parent: ViewGroup) = bindView(pos, view, parent)

    override fun getDropDownView(pos: Int, view: View?, parent: ViewGroup) = bindView(pos, view, parent)

    private fun bindView(pos: Int, view: View?, parent: ViewGroup): View {
        // Reuses a recycled row by binding to it, and otherwise inflates a new row that is not
        // attached to parent.
        val binding = view?.let(OptionItemBinding::bind)
            ?: OptionItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        val option = options[pos]
        // Literal text and drawables take precedence over their resource ids, and when there is no
        // icon at all the icon view is hidden.
        val text = option.text ?: option.textRes?.let(ctx::getString)
        val icon = option.icon ?: option.iconRes?.let { ContextCompat.getDrawable(ctx, it) }
        binding.text.setText(text)
        binding.icon.setImageDrawable(icon)
        binding.icon.visibility = if (icon != null) View.VISIBLE else View.GONE
        return binding.root
    }
}
