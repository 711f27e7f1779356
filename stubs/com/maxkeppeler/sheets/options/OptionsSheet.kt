// Stand-in for the Sheets library's OptionsSheet.
package com.maxkeppeler.sheets.options

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import app.picker.OptionAdapter
import com.maxkeppeler.sheets.core.Sheet
import databinding.OptionItemBinding

/** Shows options as a list or a grid; a click hands the picked option to the positive listener. */
class OptionsSheet : Sheet() {

    private val options = mutableListOf<Option>()
    private var displayMode = DisplayMode.LIST
    private var columns = 3
    private var listener: ((Int, Option) -> Unit)? = null

    init {
        buttons = false
    }

    fun show(ctx: Context, width: Int? = null, func: OptionsSheet.() -> Unit): OptionsSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun displayMode(displayMode: DisplayMode) {
        this.displayMode = displayMode
    }

    fun columns(columns: Int) {
        this.columns = columns
    }

    fun with(vararg options: Option) {
        this.options.addAll(options)
    }

    fun with(options: List<Option>) {
        this.options.addAll(options)
    }

    fun onPositive(listener: (Int, Option) -> Unit) {
        this.listener = listener
    }

    override fun createBody(ctx: Context): View {
        val view: AbsListView =
            if (displayMode == DisplayMode.LIST) ListView(ctx) else GridView(ctx).apply { numColumns = columns }
        view.adapter = object : OptionAdapter(ctx, options) {
            override fun getView(pos: Int, view: View?, parent: ViewGroup): View =
                super.getView(pos, view, parent).also {
                    val binding = OptionItemBinding.bind(it)
                    if (view == null && displayMode != DisplayMode.LIST) stackIconAboveText(binding)
                    bindExtras(ctx, options[pos], binding)
                }
        }
        view.setOnItemClickListener { _, _, pos, _ ->
            listener?.invoke(pos, options[pos])
            dismiss()
        }
        view.setOnItemLongClickListener { _, _, pos, _ ->
            options[pos].longClickListener?.invoke()
            options[pos].longClickListener != null
        }
        return view
    }

    /** Stacks a new grid cell's icon above its centred text, so a third of the width keeps whole words; recycled cells are stacked already. */
    private fun stackIconAboveText(binding: OptionItemBinding) {
        binding.root.orientation = LinearLayout.VERTICAL
        (binding.icon.layoutParams as LinearLayout.LayoutParams).marginEnd = 0
        binding.text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.text.gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun bindExtras(ctx: Context, option: Option, binding: OptionItemBinding) {
        val subtitle = option.subtitle ?: option.subtitleRes?.let(ctx::getString)
        if (subtitle != null) binding.text.text = "${binding.text.text}\n$subtitle"
        option.titleColor?.let(binding.text::setTextColor)
        option.iconColor?.let { binding.icon.setColorFilter(it, PorterDuff.Mode.SRC_IN) } ?: binding.icon.clearColorFilter()
    }

    override fun positive() = true
}
