/*
 * Scans a device QR code in one of two ways: live through a zxing CaptureManager bound to the
 * layout's scanner view, or from a gallery picture read with ML Kit. CaptureManager drives the
 * camera, so every lifecycle step and each key press is forwarded to it. The gallery path runs
 * from rightBtn through albumLauncher to imageScanResult. A further button hands off to manual
 * serial entry.
 */
package com.dortevia.application.ui.device

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.journeyapps.barcodescanner.CaptureManager
import com.dortevia.application.ActivityCollectorManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.databinding.ActivityUpcsQrscanBinding
import java.io.IOException

/**
 * 扫描设备二维码（HomeRootViewActivity 通过 IntentIntegrator 启动）
 * 相机扫描结果按 zxing 的 RESULT_OK 返回；相册图片识别结果以 99 和 "qrScanStr" 返回
 */
class UpcsQRScanActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsQrscanBinding
    private lateinit var captureManager: CaptureManager

    // 相册选图返回的回调
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            imageScanResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpcsQrscanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // CaptureManager 驱动相机预览，下面的生命周期都要转给它
        captureManager = CaptureManager(this, binding.customZxingBarcodeScanner)
        // Takes scan settings from the launching intent and restores state from
        // savedInstanceState; decode() then starts decoding the preview.
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()
        binding.scanTopNav.backBtn?.setOnClickListener {
            // The camera is released here before the screen returns to the root activity.
            captureManager.onDestroy()
            ActivityCollectorManager.backToRootActivity()
        }
        binding.scanTopNav.getrLeftBtn()?.visibility = View.GONE
        binding.scanTopNav.rightBtn?.setOnClickListener {
            val albumIntent = Intent(Intent.ACTION_PICK)
            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            albumLauncher.launch(albumIntent)
        }
        binding.qrscanEnterSnBtn.setOnClickListener {
            startActivity(Intent(this, UpcsEnterSnActivity::class.java))
        }
    }

    /**
     * 解码所选图片，缩小一半后识别二维码；识别到时以 99 和 "qrScanStr" 结束本界面
     */
    private fun imageScanResult(result: ActivityResult) {
        // A reply without a URI leaves nothing to scan, so the method returns with no feedback.
        val uri = result.data?.data ?: return
        Log.i("从相册返回图片路径$localClassName", "Uri:$uri")
        // 从所选图片的数据流解码，各系统版本相同
        val photoBmp: Bitmap? = try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // A picture that cannot be opened or decoded also returns silently, with no toast.
        if (photoBmp == null) return
        //缩小图片后再识别
        val compressedBitmap = UIHelp().zoomBitmap(photoBmp, photoBmp.width / 2, photoBmp.height / 2)
        photoBmp.recycle()
        // Only QR codes are searched for; rotation 0 takes the bitmap upright as decoded.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        val scanner = BarcodeScanning.getClient(options)
        // Processing is asynchronous, so these listeners run after this method has already
        // returned.
        scanner.process(InputImage.fromBitmap(compressedBitmap, 0))
            .addOnSuccessListener { barcodes ->
                if (barcodes.size > 0) {
                    Log.i("从相册返回图片识别：", "二维码:" + barcodes[0].rawValue)
                    binding.qrscanAnalyzeTextView.text = barcodes[0].rawValue
                    // When the picture holds several codes, only the first detected one is
                    // returned.
                    setResult(99, Intent().putExtra("qrScanStr", barcodes[0].rawValue))
                    finish()
                } else {
                    showToastLong("The current album picture does not scan out the QR code information, please try another picture")
                }
            }
            .addOnFailureListener {
                showToastLong("The current album picture does not scan out the QR code information, please try another picture")
            }
    }

    /**
     * CaptureManager must see each lifecycle step to start and stop the camera together with the
     * activity.
     */
    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first; default handling runs only when the view does not
        // consume it.
        return binding.customZxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
