/*
 * Builds an ACTION_SEND intent that carries the text plus the uri as a PNG stream, and starts it
 * through a chooser titled with the share_with string.
 */
package com.mk.aquafy.day

import android.content.Intent
import android.net.Uri
import com.mk.aquafy.R
import kotlinx.coroutines.CoroutineScope

internal class DayFragmentShareCoroutine(
    private val fragment: DayFragment,
    private val text: String,
    private val uri: Uri?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shareIntent: Intent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/png"
        // startActivity and getString are called on the fragment, so it must still be attached
        // when this block runs.
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_with)))
    }
}
