/*
 * Runs a live camera QR scanner through a CaptureManager bound to a DecoratedBarcodeView, and also
 * lets the user pick an album image to be decoded with ML Kit. The activity lifecycle callbacks
 * are forwarded to CaptureManager, so the camera resumes, pauses, saves state and is released
 * together with the activity. A successful album decode hands the raw QR text back to the caller
 * with result code 99 and closes the screen. The back nav button unwinds to the root activity, and
 * a separate button opens manual serial entry on top.
 */
package com.dortevia.application.ui.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dortevia.application.ActivityCollectorManager;
import com.dortevia.application.BaseActivity;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.utils.UIHelp;
import com.dortevia.icannetzero.R;

import java.io.IOException;
import java.util.List;

/**
 * 功能：扫描二维码
 */
public class QRScanActivity extends BaseActivity {
    /**
     * Created in onCreate; the lifecycle, state-saving and back-button handlers all call it, so
     * they rely on onCreate having run first.
     */
    private CaptureManager mCaptureManager;
    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.custom_zxing_barcode_scanner);
        mCaptureManager = new CaptureManager(this, mBarcodeView);
        // Reads the scan settings from the launching intent and any saved state before decode()
        // starts continuous camera decoding.
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
        NavView nav = (NavView) findViewById(R.id.scan_top_nav);
        nav.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the camera capture before unwinding to the root activity; onDestroy
                // calls it again later.
                mCaptureManager.onDestroy();
                ActivityCollectorManager.backToRootActivity();
            }
        });
        nav.getrLeftBtn().setVisibility(View.GONE);
        nav.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker on the external media store; the chosen image comes back
                // through mStartForResult.
                Intent albumIntent = new Intent(Intent.ACTION_PICK);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mStartForResult.launch(albumIntent);
            }
        });
        TextView enterSnBtn = (TextView) findViewById(R.id.qrscan_enterSn_btn);
        // Manual serial entry starts on top of this screen, which stays open underneath.
        enterSnBtn.setOnClickListener(v -> startActivity(new Intent(QRScanActivity.this,EnterSnActivity.class)));
    }

    /**
     * 相册选图返回的回调
     */
    private ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cancelled picks are ignored. The launcher is a field initializer, so it is
                // registered before the activity starts, as registerForActivityResult requires.
                if (result.getResultCode() == RESULT_OK) {
                    imageScanResult(result);
                }
            });

    private void imageScanResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            Uri uri = intent.getData();
            Log.i("从相册返回图片路径" + getLocalClassName(), "Uri:" + uri);
            Bitmap photoBmp = null;
            try {
                // ImageDecoder exists from API 28; older versions fall back to
                // MediaStore.Images.Media.getBitmap. An IOException is only logged and leaves
                // photoBmp null, so nothing further happens and no toast appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), uri);
                    photoBmp = ImageDecoder.decodeBitmap(source);
                } else {
                    photoBmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), intent.getData());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoBmp != null) {
                UIHelp uiHelp = new UIHelp();
                // Width and height are halved with integer division before detection, so a
                // 4000x3001 photo becomes 2000x1500.
                Bitmap compressedBitmap = uiHelp.zoomBitmap(photoBmp,photoBmp.getWidth()/2,photoBmp.getHeight()/2);//缩小图片后再识别
                // The full-size bitmap is not used after scaling, so it is recycled right away.
                photoBmp.recycle();
                // Detection is limited to QR codes, so other barcode formats in the picture are
                // ignored.
                BarcodeScannerOptions options = new BarcodeScannerOptions
                        .Builder()
                        .setBarcodeFormats(
                                Barcode.FORMAT_QR_CODE
                        )
                        .build();
                InputImage inputImage = InputImage.fromBitmap(compressedBitmap, 0);
                BarcodeScanner scanner = BarcodeScanning.getClient(options);
                Task<List<Barcode>> barcodeTask = scanner.process(inputImage);
                // Runs asynchronously after process(); when several QR codes are found, only the
                // first one's raw value is used.
                barcodeTask.addOnSuccessListener(barcodes -> {
                    if (barcodes.size() > 0) {
                        Log.i("从相册返回图片识别：", "二维码:" + barcodes.get(0).getRawValue());
                        // The caller gets result code 99 with the decoded text under "qrScanStr",
                        // and the activity then finishes.
                        setResult(99,new Intent(QRScanActivity.this, QRScanActivity.class).putExtra("qrScanStr", barcodes.get(0).getRawValue()));
                        finish();
                    } else {
                        showToastLong("The current album picture does not scan out the QR code information, please try another picture");
                    }

                });
                // A detector failure shows the same message as finding no QR code.
                barcodeTask.addOnFailureListener(e -> showToastLong("The current album picture does not scan out the QR code information, please try another picture"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview follows the activity's resume and pause.
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets CaptureManager store its own state so that initializeFromIntent can restore it when
        // the activity is recreated.
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to the barcode view first; the default activity handling runs only when
        // the view does not consume them.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
