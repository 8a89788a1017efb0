package app.qrscanner.camera

import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity

/**
 * The receiver of the codes decoded from the camera frames (app.scanner.QrCodeResultHandler): the
 * scanner screen whose view model publishes the scan result.
 */
internal class FrameAnalyzer(val activity: QrCodeScannerActivity)
