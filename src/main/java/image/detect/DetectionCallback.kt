/*
 * Bridges an ML Kit face result into a suspended crop. onFaces logs the face count and the time
 * elapsed since startUptime, then resumes the continuation once, with a face rectangle or with
 * null. The same value is also left in result.
 */
package image.detect

import android.graphics.Rect
import android.os.SystemClock
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import image.crop.CropCardHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Takes the faces found in an image: keeps the first face's box, cut to the image, in result and
 * resumes the crop with it, or with null when no face was found.
 */
class DetectionCallback(
    private val result: Ref.ObjectRef<Any?>,
    private val helper: CropCardHelper,
    private val image: InputImage,
    private val startUptime: Long,
    private val continuation: Continuation<Rect?>,
) {
    fun onFaces(faces: List<Face>) {
        Timber.d("[Image] Face detection: ${faces.size} face(s) in ${SystemClock.uptimeMillis() - startUptime} ms")
        // The copy is what intersect clips, which leaves the face's own box as it was.
        val box = faces.firstOrNull()?.boundingBox?.let { Rect(it) }
        // intersect shrinks the box to the image and returns false when they do not overlap, so a
        // box wholly outside the image becomes null. For example, (-10,20,50,80) on a 40-wide
        // image becomes (0,20,40,80).
        result.element = if (box != null && box.intersect(0, 0, image.width, image.height)) box else null
        continuation.resume(result.element as Rect?)
    }
}
