/*
 * Base activity: onCreate sets the theme from ContextUtils.applyThemeStyle before super.onCreate
 * so views built there use it; isProceeded is false unless overridden.
 */
package com.mk.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ContextUtils

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The day or night theme the settings choose
        setTheme(ContextUtils.applyThemeStyle(this, false, false).second)
        super.onCreate(savedInstanceState)
    }

    open fun isProceeded(): Boolean = false
}
