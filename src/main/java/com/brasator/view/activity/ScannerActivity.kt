/*
 * Runs a camera view that scans only QR codes, stores the decoded text in the shared ScanResult
 * instance and closes itself. The camera starts in onResume and stops in onPause, so it runs only
 * while the screen is in the foreground. The shutter sound object is created on the first result
 * and released in onDestroy.
 */
package com.brasator.view.activity

import android.media.MediaActionSound
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.brasator.R
import com.brasator.databinding.ViewScannerBinding
import com.brasator.extensions.hasJellyBean
import com.brasator.model.ScanResult
import com.brasator.util.Translator
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler {
    private lateinit var binding: ViewScannerBinding

    private lateinit var mScannerView: ZXingScannerView

    private var mSound: MediaActionSound? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = DataBindingUtil.setContentView(this, R.layout.view_scanner)
        mScannerView = ZXingScannerView(this)
        binding.scannerHolder.addView(mScannerView)
        binding.activitySimpleScannerTvInstructions.text = Translator.getInstance().getString("str_scan_hint")
    }

    override fun onResume() {
        super.onResume()

        mScannerView.setResultHandler(this)
        // Other barcode formats are not reported to handleResult.
        mScannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        mScannerView.startCamera()
        mScannerView.setAutoFocus(true)
        mScannerView.setAspectTolerance(0.5f)
    }

    override fun onPause() {
        super.onPause()

        mScannerView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()

        mSound?.release()
        mSound = null
    }

    override fun handleResult(result: Result) {
        if (hasJellyBean) {
            // Created once and reused for later results, and only when hasJellyBean is true.
            val sound = mSound ?: MediaActionSound().also { mSound = it }
            sound.play(MediaActionSound.START_VIDEO_RECORDING)
        }
        // The text is stored before finish(), so it is already set when this screen closes.
        ScanResult.getInstance().scanResultJson = result.text

        finish()
    }

    override val isEntryPointToApp: Boolean get() {
        return false
    }
}
