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
        shareIntent.action = "android.intent.action.SEND"
        shareIntent.putExtra("android.intent.extra.TEXT", text)
        shareIntent.putExtra("android.intent.extra.STREAM", uri)
        shareIntent.type = "image/png"
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_with)))
    }
}
