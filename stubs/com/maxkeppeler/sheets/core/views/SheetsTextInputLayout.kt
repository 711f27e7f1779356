// Stand-in for the Sheets library's SheetsTextInputLayout view.
package com.maxkeppeler.sheets.core.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class SheetsTextInputLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    TextInputLayout(ctx, attrs)
