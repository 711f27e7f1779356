/*
 * A sealed base for image request lifecycle callbacks, where every hook does nothing by default,
 * so subclasses override only the events they need; getImage returns null.
 */
package app.image.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import request.ErrorResult
import request.SuccessResult
import target.Image

/** Lifecycle callbacks for image requests. */
internal sealed class ImageTarget {

    open fun onStart() {
    }

    open suspend fun onError(result: ErrorResult) {
    }

    open suspend fun onSuccess(result: SuccessResult) {
    }

    open fun onImageReady(drawable: Drawable?, bitmap: Bitmap?) {
    }

    open fun getImage() : Image? {
        return null
    }
}
