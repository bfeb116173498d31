/*
 * Ends the wait for face detection when ML Kit's task fails. It logs a warning with the exception
 * and resumes the continuation with null, the same value DetectionCallback passes when no face is
 * found.
 */
package image.detect

import android.graphics.Rect
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

/** A detection that failed found no face: the crop goes on with the whole picture. */
class FailureListener(private val continuation: Continuation<Rect?>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.w(e, "[Image] Face detection failed")
        continuation.resume(null)
    }
}
