/*
 * Turns a View into a bitmap and writes a bitmap into the shared Pictures collection through
 * MediaStore, under a subfolder named by the app's string resource. captureView produces what
 * saveImage can store, and both run on the caller's thread.
 */
package com.mk.aquafy.utilities

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.ui.ContextUtils
import com.mk.aquafy.R
import java.io.File
import java.io.OutputStream

/**
 * Returns the new content Uri, or null when the insert yields none or any step throws; after a
 * failed write the partial entry is deleted first. format and mimeType only set the display name
 * and MIME column, and the bytes are always PNG, so "stats" becomes stats.png.
 */
fun saveImage(
    ctx: Context,
    bitmap: Bitmap,
    name: String,
    format: String = ".png",
    mimeType: String = "image/png"
): Uri? {
    val contentResolver = ctx.contentResolver
    var outstream: OutputStream? = null
    var uri: Uri? = null

    val displayName = "$name$format"
    val relativePath = "${Environment.DIRECTORY_PICTURES}${File.separator}${ctx.getString(R.string.aquafy)}"
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
    }
    try {
        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri != null) {
            outstream = contentResolver.openOutputStream(uri)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstream)
        }
    } catch (e: Exception) {
        // drop the incomplete MediaStore entry; no address is returned for it
        uri?.let { orphanUri ->
            contentResolver.delete(orphanUri, null, null)
        }
        uri = null
    } finally {
        outstream?.close()
    }
    return uri
}

/**
 * Defaults to the view's current size, which must be non-zero for createBitmap. It paints the
 * view's background, or the theme's colorBackground2 when there is none, and then the view itself.
 */
fun View.captureView(
    height: Int? = null,
    width: Int? = null
): Bitmap {
    val bitmap = Bitmap.createBitmap(
        width ?: this.width, height ?: this.height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    val backgroundColor = ContextUtils.getColorFromAttr(
        context, R.attr.colorBackground2
    )
    background?.draw(canvas) ?: canvas.drawColor(backgroundColor)
    draw(canvas)

    return bitmap
}
