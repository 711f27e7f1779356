/*
 * Fades a view to a target alpha along an ease-in-out curve, then runs onEnd, if given, once the
 * animation ends.
 */
package app.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.fadeView(
    alpha: Float = 1.0f,
    duration: Long = 300L,
    onEnd: (() -> Unit)? = null
) {
    this.animate()
        .alpha(alpha)
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withEndAction { onEnd?.invoke() }
        .start()
}
