/*
 * Adapts the detection task's success listener to DetectionCallback and passes the face list on
 * unchanged.
 */
package image.detect

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.face.Face

/** Hands the faces a detection found to its callback. */
class ResultListener(private val callback: DetectionCallback) : OnSuccessListener<List<Face>> {
    override fun onSuccess(faces: List<Face>) {
        callback.onFaces(faces)
    }
}
