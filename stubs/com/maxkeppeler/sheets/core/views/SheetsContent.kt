// Stand-in for the Sheets library's SheetsContent view.
package com.maxkeppeler.sheets.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SheetsContent @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(ctx, attrs)
