/*
 * Fills a divider row with the contact title; the object itself is the function that receives the
 * row binding.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setTitle
import com.mk.aquafy.R

object ContactHeader : (DividerRowBinding) -> Unit {

    private fun buildContactHeader(binding: DividerRowBinding) {
        binding.setTitle(R.string.contact)
    }

    override fun invoke(binding: DividerRowBinding) {
        buildContactHeader(binding)
    }
}
