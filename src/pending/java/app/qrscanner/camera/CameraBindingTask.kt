package app.qrscanner.camera

import C.CameraSelector
import C.ImageAnalysis
import G.Threads
import android.content.res.Resources
import android.os.Trace
import android.util.DisplayMetrics
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.scanner.PreviewBinding
import app.scanner.ScannerBinding
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Builds the preview and barcode analysis use cases and binds them to the activity's lifecycle on
 * the back camera.
 */
class CameraBindingTask(
    val cameraProvider: I.b_2<*>,
    val activity: QrCodeScannerActivity
) : Runnable {
    override fun run() {
        val provider = cameraProvider.get() as ProcessCameraProvider
        val preview = Preview.Builder()
            .let {
                // The config is taken from the builder's options bundle and validated before the
                // use case is created.
                PreviewConfig(OptionsBundle.from(it.a))
            }
            .also { ImageOutputConfig.validateConfig(it) }
            .let {
                Preview(it)
            }
            .also {
                it.q = Preview.x
            }
            .also {
                // With no binding or preview view yet, a null surface provider is set and no
                // frames are shown.
                it.setSurfaceProvider(activity.binding?.preview?.surfaceProvider)
            }

        val executor = activity.executor
        val previewView: PreviewView? = activity.binding?.preview
        val scannerBinding = PreviewBinding(executor, previewView, ResultListener(activity))

        val analysis = ImageAnalysis.Builder()
            .also {
                val dm: DisplayMetrics = Resources.getSystem().displayMetrics
                // Long side over short side, so the result holds in either orientation; 2400x1080
                // gives about 2.22, closer to 16:9.
                val rotatedWidth: Double =
                    max(dm.widthPixels, dm.heightPixels).toDouble() / min(dm.widthPixels, dm.heightPixels)

                // aspect ratio 0 is 4:3 (1.3333), 1 is 16:9 (1.7777); take the one closer to the screen
                val closestRatio = if (abs(rotatedWidth - 4.0 / 3.0) <= abs(rotatedWidth - 16.0 / 9.0)) 0 else 1
                // closestRatio is only ever 0 or 1, so this always passes it through unchanged.
                val wantedRatio = if (closestRatio == -1) 0 else closestRatio
                it.a.R(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, wantedRatio)

                // follow the rotation of the preview's display
                it.a.R(ImageOutputConfig.OPTION_TARGET_ROTATION, previewView?.display?.rotation ?: 0)

                it.a.R(ImageAnalysisConfig.H, 0)

                it.a.R(ImageAnalysisConfig.I, 10)
            }
            .let {
                ImageAnalysisConfig(OptionsBundle.from(it.a))
            }
            .also { ImageOutputConfig.validateConfig(it) }
            .let {
                ImageAnalysis(it)
            }.apply {
                val scannerOptions = N6.b_2(intArrayOf(9)[0] or 0x100)
                // Without an executor no analyzer is attached and analysis produces no scan
                // results.
                if (executor != null) {
                    // attach the barcode analyzer on the activity's executor
                    val analyzer = ScannerBinding(scannerOptions, scannerBinding)
                    // The analyzer and its executor are swapped under both locks so frames never
                    // see a half-set pair.
                    synchronized(q) {
                        val abstractAnalyzer = p
                        val wrappedAnalyzer = C.u_2(analyzer)
                        synchronized(abstractAnalyzer.r) {
                            abstractAnalyzer.a = wrappedAnalyzer
                            abstractAnalyzer.g = executor
                        }
                        // n() runs only when no analyzer was set before, on the first attachment.
                        if (r == null) {
                            n()
                        }
                        r = analyzer
                    }
                }
            }

        // Any failure while unbinding or binding is logged and leaves the scanner unbound instead
        // of crashing.
        try {
            // release all use cases before binding the scanner's ones
            Trace.beginSection(e3.a_2.d("CX:unbindAll"))
            try {
                // Unbinding must happen on the main thread; this throws otherwise.
                Threads.checkMainThread()
                ProcessCameraProvider.b(provider, 0)
                provider.c.i()
            } finally {
                Trace.endSection()
            }

            val camera = CameraSelector.DEFAULT_BACK_CAMERA
            val scannerHelper = provider.bindToLifecycle(activity, camera, preview, analysis)
            // The scan button is wired only when this check on the bound camera succeeds.
            if (scannerHelper.t.H_3.j()) {
                activity.scannerHelper = scannerHelper
                activity.binding?.button?.setOnClickListener(ScanClickListener(activity))
            }
        } catch (ex: Exception) {
            activity.logger.log(LogMessage.ErrorMessage(ex))
        }
    }
}
