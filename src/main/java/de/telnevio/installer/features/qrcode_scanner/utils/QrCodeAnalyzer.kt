package de.telnevio.installer.features.qrcode_scanner.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Camera frame analyzer of the QR scanner: decodes the QR codes in each frame with ML Kit and
 * hands the codes it found to [onQrCodesDetected] (frames without a code are not reported). Each
 * frame is closed once its decoding has ended, so the camera delivers the next one.
 */
class QrCodeAnalyzer(val onQrCodesDetected: (List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {

    /** Created with the first frame, so building the analyzer needs no ML Kit context. */
    private val scanner: BarcodeScanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }

    override fun analyze(image: ImageProxy, rotationDegrees: Int) {
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            return
        }
        scanner.process(InputImage.fromMediaImage(mediaImage, rotationDegrees))
            .addOnSuccessListener { codes -> if (codes.isNotEmpty()) onQrCodesDetected(codes) }
            .addOnCompleteListener { image.close() }
    }
}
