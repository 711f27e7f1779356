package com.mk.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    open fun isProceeded(): Boolean = false
}
