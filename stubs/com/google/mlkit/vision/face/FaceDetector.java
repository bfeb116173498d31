// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry serves.
// With no detection model here it finds no face in any image it accepts; like ML Kit it refuses
// images smaller than 32 pixels a side.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector {
    public final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT));
        }
        // Always an empty list here, while ML Kit returns the faces its model finds.
        return Tasks.forResult(Collections.<Face>emptyList());
    }
}
