// Stand-in for the Sheets library's SheetsIcon view.
package com.maxkeppeler.sheets.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SheetsIcon @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(ctx, attrs)
