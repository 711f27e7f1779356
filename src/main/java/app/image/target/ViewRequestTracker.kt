package app.image.target

import android.graphics.Bitmap
import android.view.View
import coil.memory.ViewTargetRequestDelegate
import kotlinx.coroutines.Job
import request.ImageRequest2
import util.canReuseRequestId
import java.util.UUID

/** Lifecycle managing state for [ImageRequest2] per target. */
internal class ViewRequestTracker : View.OnAttachStateChangeListener {

    @Volatile private var requestId: UUID? = null

    private var delegate: ViewTargetRequestDelegate? = null
    @Volatile private var job: Job? = null
    @Volatile private var listener: ImageRequest2.Listener? = null
    @Volatile private var pendingJob: Job? = null

    /** Set when the delegate was restarted by a re-attach. */
    private var restarting: Boolean = false

    /** Whether the next attach callback is ignored. */
    private var skipAttach: Boolean = true

    private val bitmapsByTag = s.g_2<Any, Bitmap>()

    /** Generate a new request id or reuse the last id. */
    private fun generateRequestId(): UUID {
        // Reuse the last request id while restarting.
        val requestId = this.requestId
        return if (requestId != null && restarting && canReuseRequestId()) {
            requestId
        } else {
            UUID.randomUUID()
        }
    }

    /** Overwrite the bitmap for [tag], or remove it when [bitmap] is null; returns the previous one. */
    fun putBitmapForTag(tag: Any, bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            bitmapsByTag.put(tag, bitmap)
        } else {
            bitmapsByTag.remove(tag)
        }
    }

    /** Replace the request delegate for the target. */
    fun setRequestDelegate(delegate: ViewTargetRequestDelegate?) {
        if (restarting) {
            restarting = false
        } else {
            this.pendingJob?.cancel()
            this.pendingJob = null
        }

        this.delegate?.g()

        this.delegate = delegate

        // Ignore the next attach callback for the new delegate.
        this.skipAttach = true
    }

    /** Store the job of the current request and return its request id. */
    fun attachJob(job: Job): UUID {
        val requestId = generateRequestId()
        this.requestId = requestId
        this.job = job
        return requestId
    }

    /** Restart the request when the view is attached again. */
    override fun onViewAttachedToWindow(v: View) {
        if (skipAttach) {
            skipAttach = false
            return
        }

        val delegate = this.delegate
        if (delegate != null) {
            restarting = true
            delegate.i()
        }
    }

    /** Notify the delegate when the view is detached. */
    override fun onViewDetachedFromWindow(v: View) {
        skipAttach = false

        this.delegate?.g()
    }

    /** Set the listener of the current request. */
    fun setRequestListener(listener: ImageRequest2.Listener?) {
        this.listener = listener
    }
}
