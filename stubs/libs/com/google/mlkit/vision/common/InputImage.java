// Stand-in for ML Kit's InputImage: holds the bitmap to scan and how far it is rotated.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {

    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /** rotationDegrees is 0, 90, 180 or 270: how far the bitmap must turn to be upright. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Other angles pass here; ML Kit throws IllegalArgumentException for them.
        return new InputImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
