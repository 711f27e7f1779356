// Stand-in for the Sheets library's Sheet base class.
package com.maxkeppeler.sheets.core

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A dialog with a title, a content text, the subclass's body and negative/positive buttons. */
abstract class Sheet : BottomSheetDialogFragment() {

    private var sheetStyle = SheetStyle.BOTTOM_SHEET
    private var width: Int? = null
    private var setup: (() -> Unit)? = null
    private var titleText: CharSequence? = null
    private var contentText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var iconButton: IconButton? = null
    private var iconListener: (() -> Unit)? = null
    protected var buttons = true
    protected var positiveText: CharSequence? = null

    /** Builds the body shown between the content text and the buttons. */
    protected abstract fun createBody(ctx: Context): View?

    /** Handles the positive button; returns whether the sheet may close. */
    protected abstract fun positive(): Boolean

    /** Configures the sheet once it is attached, so the builder can reach its context. */
    protected fun showSheet(ctx: Context, width: Int?, setup: () -> Unit) {
        this.width = width
        this.setup = setup
        show((ctx as FragmentActivity).supportFragmentManager, javaClass.simpleName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setup?.invoke()
    }

    fun style(style: SheetStyle) {
        sheetStyle = style
    }

    fun title(title: String) {
        titleText = title
    }

    fun title(@StringRes titleRes: Int) {
        titleText = getString(titleRes)
    }

    fun content(content: String) {
        contentText = content
    }

    fun content(@StringRes contentRes: Int) {
        contentText = getString(contentRes)
    }

    fun displayButtons(displayButtons: Boolean) {
        buttons = displayButtons
    }

    /** An empty text hides the negative button. */
    fun onNegative(negativeText: String) {
        this.negativeText = negativeText
    }

    fun onNegative(@StringRes negativeRes: Int) {
        negativeText = getString(negativeRes)
    }

    /** Called when the user presses the negative button or cancels the sheet. */
    fun onNegative(listener: () -> Unit) {
        negativeListener = listener
    }

    /** Called whenever the sheet closes. */
    fun onClose(listener: () -> Unit) {
        closeListener = listener
    }

    fun withIconButton(button: IconButton, listener: () -> Unit) {
        iconButton = button
        iconListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (sheetStyle == SheetStyle.DIALOG) AppCompatDialog(requireContext(), theme)
        else super.onCreateDialog(savedInstanceState)

    /**
     * The sheet is built from bare LinearLayouts, TextViews and Buttons with no theming, unlike
     * the library's Sheet, which inflates its own styled layout.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val ctx = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val header = LinearLayout(ctx).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(ctx).apply {
            text = titleText
            textSize = 20f
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        iconButton?.let { button ->
            header.addView(ImageButton(ctx).apply {
                setImageResource(button.drawableRes)
                setOnClickListener { iconListener?.invoke() }
            })
        }
        root.addView(header)
        contentText?.let { root.addView(TextView(ctx).apply { text = it }) }
        createBody(ctx)?.let { root.addView(it) }
        if (buttons) root.addView(createButtons(ctx))
        return root
    }

    private fun createButtons(ctx: Context) = LinearLayout(ctx).apply {
        gravity = Gravity.END
        if (negativeText != "") addView(Button(ctx).apply {
            text = negativeText ?: getString(android.R.string.cancel)
            setOnClickListener {
                negativeListener?.invoke()
                dismiss()
            }
        })
        addView(Button(ctx).apply {
            text = positiveText ?: getString(android.R.string.ok)
            setOnClickListener { if (positive()) dismiss() }
        })
    }

    override fun onStart() {
        super.onStart()
        width?.let { dialog?.window?.setLayout(it, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        negativeListener?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener?.invoke()
    }
}
