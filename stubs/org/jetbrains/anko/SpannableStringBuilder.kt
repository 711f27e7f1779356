// Stand-in for anko-commons' SpannableStringBuilder.append(text, spans).
package org.jetbrains.anko

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] with every span of [spans] covering it. */
fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}
