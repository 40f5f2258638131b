// Stand-in for ML Kit's BarcodeScanner: decodes the image's bitmap with ZXing's core reader and
// hands the barcodes found back through a completed Task. An image with no readable barcode
// gives an empty list, as ML Kit does; only an image with no bitmap fails the task.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {

    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        Bitmap bitmap = image.getBitmap();
        if (bitmap == null) {
            return Tasks.forException(new IllegalArgumentException("The image has no bitmap"));
        }
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if ((options.getBarcodeFormats() & Barcode.FORMAT_QR_CODE) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }

        List<Barcode> barcodes = new ArrayList<>();
        try {
            // At most one barcode is read per image; ML Kit returns every barcode it finds.
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            // Only QR codes are reported, whatever formats the options name.
            if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                barcodes.add(new Barcode(Barcode.FORMAT_QR_CODE, result.getText()));
            }
        } catch (ReaderException e) {
            // Nothing readable in the image: no barcodes.
        }
        return Tasks.forResult(barcodes);
    }
}
