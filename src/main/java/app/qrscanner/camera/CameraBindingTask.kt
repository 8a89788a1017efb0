/*
 * Binds the QR scanner's camera when run. It takes the provider from the future, routes a preview
 * to the activity's preview view and sends an analysis stream to a QR-only barcode analyzer. It
 * then rebinds the back camera to the activity's lifecycle with both streams. The analysis format
 * follows the screen's aspect ratio and the preview display's rotation. The bound camera is stored
 * on the activity, and the torch button is wired only when a flash exists.
 */
package app.qrscanner.camera

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.scanner.PreviewBinding
import app.scanner.ScannerBinding
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class CameraBindingTask(
    val cameraProvider: ListenableFuture<ProcessCameraProvider>,
    val activity: QrCodeScannerActivity
) : Runnable {
    override fun run() {
        // get() blocks until the future completes and throws if the future failed. The call sits
        // outside the try, so that failure is not logged here.
        val provider = cameraProvider.get()
        val preview = Preview.Builder().build()
            .also {
                it.setSurfaceProvider(activity.qrCodeScannerBinding?.preview?.surfaceProvider)
            }

        val executor = activity.executor
        val previewView: PreviewView? = activity.qrCodeScannerBinding?.preview
        val scannerBinding = PreviewBinding(executor, previewView, FrameAnalyzer(activity))

        val analysis = ImageAnalysis.Builder()
            .also {
                val dm: DisplayMetrics = Resources.getSystem().displayMetrics
                // Dividing the longer side by the shorter one keeps the ratio the same in both
                // orientations. For example, 1080x2400 gives 2.22 either way.
                val rotatedWidth: Double =
                    max(dm.widthPixels, dm.heightPixels).toDouble() / min(dm.widthPixels, dm.heightPixels)

                // aspect ratio 0 is 4:3 (1.3333), 1 is 16:9 (1.7777); take the one closer to the screen
                val closestRatio = if (abs(rotatedWidth - 4.0 / 3.0) <= abs(rotatedWidth - 16.0 / 9.0)) 0 else 1
                // For 2.22 the distance to 4:3 is 0.89 and to 16:9 is 0.44, so 1 is chosen. An
                // exact tie picks 4:3 because the test uses <=.
                it.setTargetAspectRatio(closestRatio)

                // follow the rotation of the preview's display
                it.setTargetRotation(previewView?.display?.rotation ?: 0)

                it.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

                it.setImageQueueDepth(10)
            }
            .build()
            .apply {
                val scannerOptions = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
                // With a null executor no analyzer is attached, so the preview still runs but no
                // frame is decoded.
                if (executor != null) {
                    // attach the barcode analyzer on the activity's executor
                    setAnalyzer(executor, ScannerBinding(scannerOptions, scannerBinding))
                }
            }

        try {
            // release all use cases before binding the scanner's ones
            provider.unbindAll()

            val camera = CameraSelector.DEFAULT_BACK_CAMERA
            val scannerHelper = provider.bindToLifecycle(activity, camera, preview, analysis)
            activity.scannerHelper = scannerHelper
            // The torch button is wired only when the bound camera has a flash unit.
            if (scannerHelper.cameraInfo.hasFlashUnit()) {
                activity.qrCodeScannerBinding?.button?.setOnClickListener(ClickListener(activity))
            }
        } catch (ex: Exception) {
            // An exception from unbinding, binding or wiring the button is logged and not
            // rethrown, so run returns normally.
            activity.logger.log(LogMessage.ErrorMessage(ex))
        }
    }
}
