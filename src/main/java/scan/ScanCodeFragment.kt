/*
 * Runs a camera QR scanner and sends each decoded text to ScanCodeViewModel for lookup.
 * initCameraScan sets up a QR-only analyzer on the central area of the preview. onResume turns
 * analysis on and onStop turns it off. A read pauses analysis and shows a loading HUD until the
 * view model calls back to resume it. The back button opens the main screen.
 */
package scan

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.Result
import com.king.zxing.CaptureFragment
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.analysis.AnalysisViewModel
import com.ixbetor.ixbetor.analysis.ScanConfig
import com.ixbetor.ixbetor.analysis.analyze
import com.ixbetor.ixbetor.analysis.backgroundColor
import app.client.Navigator
import app.ext.getStatusBarHeight
import app.ext.launchInLifecycle
import ui.state.ThemeMode
import app.hud.showLoading
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanCodeFragment : CaptureFragment() {

    companion object {
        fun newInstance() = ScanCodeFragment()
    }

    /**
     * Resolved from Koin on first use; each onResume passes scanConfig to its analyze call.
     */
    private val analysisViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AnalysisViewModel>() }
    private val codeViewModel by viewModel<ScanCodeViewModel>()

    /**
     * Black background with light theme mode, built once per fragment and reused on every resume.
     */
    private val scanConfig = ScanConfig().apply {
        backgroundColor = Color.BLACK
        themeMode = ThemeMode.MODE_LIGHT
    }

    override fun getLayoutId() = R.layout.fragment_scan_code

    override fun getPreviewViewId() = R.id.previewView

    override fun getFlashlightId() = 0

    /**
     * Returns true for every result, null text included, so CaptureFragment does not run its own
     * default handling.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        result?.text?.let {
            // Scanning pauses until the code has been handled
            cameraScan.setAnalyzeImage(false)
            requireContext().showLoading()
            // The view model calls this block only on a failed lookup. After a success, analysis
            // stays off until the next onResume.
            codeViewModel.analysisCode(it) {
                cameraScan.setAnalyzeImage(true)
            }
        }
        return true
    }

    override fun initCameraScan() {
        super.initCameraScan()
        val decodeConfig = DecodeConfig()
        decodeConfig.setFullAreaScan(false)
        // With full-area scan off, only a centred region of 0.8 of the preview is decoded.
        decodeConfig.setAreaRectRatio(0.8f)
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
        cameraScan.setAnalyzer(MultiFormatAnalyzer(decodeConfig))
        cameraScan.setVibrate(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, inside the fragment's lifecycle scope.
        launchInLifecycle {
            analysisViewModel.analyze(scanConfig)
        }
        cameraScan.setAnalyzeImage(true)
    }

    override fun onStop() {
        super.onStop()
        cameraScan.setAnalyzeImage(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageButton>(R.id.back_button)
            .run {
                // Top margin is set to the status bar height, so the button sits below the bar.
                setOnClickListener(::onBackClick)
                (layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = getStatusBarHeight()
            }
    }

    private fun onBackClick(view: View) {
        Navigator.openMain(true)
    }
}
