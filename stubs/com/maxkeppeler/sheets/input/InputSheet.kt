// Stand-in for the Sheets library's InputSheet.
package com.maxkeppeler.sheets.input

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.picker.OptionAdapter
import app.picker.SheetOption
import app.sheets.input.SheetsErrorListener
import app.sheets.input.addDebouncedListener
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.views.SheetsTextInputLayout
import form.ActionField
import form.CheckField
import form.ChoiceField
import form.FlagField
import form.FormField
import form.TextField
import form.ViewField

/** Shows the form fields in a grid; on confirm it validates them and hands their values in a bundle. */
class InputSheet : Sheet() {

    private val inputs = mutableListOf<FormField>()
    private val commits = mutableListOf<() -> Unit>()
    private var columnsMax = 1
    private var listener: ((Bundle) -> Unit)? = null

    fun show(ctx: Context, width: Int? = null, func: InputSheet.() -> Unit): InputSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun columnsMax(columnsMax: Int) {
        this.columnsMax = columnsMax
    }

    /**
     * Takes the app's form fields, whereas the library's InputSheet takes its own Input types such
     * as InputEditText and InputCheckBox. That is why createView draws each field type itself.
     */
    fun with(input: FormField) {
        inputs.add(input)
    }

    fun onPositive(listener: (Bundle) -> Unit) {
        this.listener = listener
    }

    override fun createBody(ctx: Context): View {
        commits.clear()
        val grid = GridLayout(ctx).apply { columnCount = columnsMax }
        inputs.filter { it.isActive }.forEach { input ->
            val span = minOf(input.count ?: columnsMax, columnsMax)
            val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, span, 1f)).apply { width = 0 }
            grid.addView(createView(ctx, input), params)
        }
        return grid
    }

    private fun createView(ctx: Context, input: FormField): View {
        val label = input.titleRes?.let(ctx::getString)
        return when (input) {
            is TextField -> SheetsTextInputLayout(ctx).apply {
                hint = input.hint ?: input.hintRes?.let(ctx::getString)
                input.iconRes?.let(::setStartIconDrawable)
                val edit = AppCompatEditText(context)
                input.inputType?.let { edit.inputType = it }
                input.inputFilter?.let { edit.filters = arrayOf(it) }
                edit.setText(input.text)
                input.onResult(SheetsErrorListener(this))
                edit.addDebouncedListener { input.text = it }
                commits.add { input.text = edit.text.toString() }
                addView(edit)
            }
            is ChoiceField -> LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(ctx).apply { text = label })
                addView(Spinner(ctx).apply {
                    adapter = OptionAdapter(ctx, input.choices.orEmpty().map(::SheetOption))
                    input.selected?.let(::setSelection)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) = input.choose(pos)
                        override fun onNothingSelected(p: AdapterView<*>?) {}
                    }
                })
            }
            is CheckField -> CheckBox(ctx).apply {
                text = label
                isChecked = input.isChecked
                setOnCheckedChangeListener { _, checked -> input.isChecked = checked }
            }
            is FlagField -> CheckBox(ctx).apply {
                text = label
                isChecked = input.isChecked
                setOnCheckedChangeListener { _, checked -> input.isChecked = checked }
            }
            is ViewField -> LayoutInflater.from(ctx).inflate(input.viewId!!, null).also {
                input.clickListener?.invoke(it)
            }
            is ActionField -> TextView(ctx).apply {
                text = listOfNotNull(label, input.contentRes?.let(ctx::getString)).joinToString("\n")
            }
            else -> View(ctx)
        }
    }

    override fun positive(): Boolean {
        commits.forEach { it() }
        val active = inputs.filter { it.isActive }
        if (!active.all { !it.isEnabled() || it.hasValue() }) return false
        val bundle = Bundle()
        active.forEachIndexed { pos, input ->
            input.notifyListener()
            input.saveState(bundle, pos)
        }
        listener?.invoke(bundle)
        return true
    }
}
