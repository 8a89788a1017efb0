/*
 * Callback for ML Kit barcode results from one camera frame. It parses each readable QR payload
 * into key/value fields, builds a QrCodeData and publishes QrScanSuccess or QrScanEmpty to the
 * scanner view model, guarded by its isProcessing flag. It closes the frame once all results are
 * handled, which releases the image so the camera can deliver the next one.
 */
package app.scanner

import androidx.camera.core.ImageProxy

import de.telnevio.apps.android.qrscanner.model.QrCodeData

import app.qrscanner.camera.QrScanEmpty
import app.qrscanner.camera.QrScanSuccess

import com.google.mlkit.vision.barcode.common.Barcode

internal class QrCodeResultHandler(
    val source: ImageProxy,
    val scannerState: PreviewBinding,
) : Function1<List<Barcode?>, Unit> {
    override fun invoke(results: List<Barcode?>) {
        results.forEach { result ->
            result?.let {
                it.rawValue?.let { input ->
                    val analyzer = scannerState.analyzer
                    // Payload is a list of KEY:VALUE pairs separated by ';'
                    val processedData = input.split(";")
                        .map { data ->
                            val v = data.split(":")
                            // A pair without ':' maps to null, and only the text up to a second
                            // ':' is kept; duplicate keys keep the last value, so "S:1;S:2" gives
                            // S to 2.
                            v[0] to v.getOrNull(1)
                        }.toMap()
                    // Missing keys become empty strings, which the success check below treats as
                    // absent.
                    val preSharedKey = processedData["WIFI"] ?: ""
                    val timeStamp = processedData["S"] ?: ""
                    val productIdentificationCode = processedData["P"] ?: ""
                    val hmcVersion = processedData["H"] ?: ""
                    val productImageIdentificationCode = processedData["PIC"] ?: ""
                    val registrationIdentifier = processedData["RID"] ?: ""
                    val serialNumber = processedData["SN"] ?: ""
                    // TD must parse as an integer; a missing or non-numeric value gives -1, which
                    // marks the scan as incomplete.
                    val duration = processedData["TD"]?.toIntOrNull() ?: -1

                    val newResult = QrCodeData(
                        wifiType = preSharedKey,
                        ssid = timeStamp,
                        password = productIdentificationCode,
                        h = hmcVersion,
                        pic = productImageIdentificationCode,
                        rid = registrationIdentifier,
                        serialNumber = serialNumber,
                        tagId = duration
                    )
                    with(analyzer.activity) {
                        val scannerViewModel = viewModel
                        // Ignore results while a previous one is still being published
                        if (!scannerViewModel.isProcessing) {
                            scannerViewModel.isProcessing = true
                            // Success needs non-blank S, P and SN plus a parsed TD, while WIFI, H,
                            // PIC and RID may be missing; for example "S:1;P:AB;SN:9" without TD
                            // yields QrScanEmpty.
                            val scanResult = if (timeStamp.isNotBlank() &&
                                productIdentificationCode.isNotBlank() &&
                                serialNumber.isNotBlank() &&
                                duration != -1
                            ) {
                                QrScanSuccess(newResult)
                            } else {
                                QrScanEmpty
                            }
                            // Each barcode in the list publishes its own result, so a frame
                            // holding two codes sets the value twice and the last one wins.
                            scannerViewModel.results.value = scanResult
                            scannerViewModel.isProcessing = false
                        }
                    }
                }
            }
        }

        // Runs after every result, null ones included, and also when the list is empty.
        source.close()
    }
}
