// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry serves:
// one face found, with its bounding box in the image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
