package app.qrscanner.camera

/**
 * What the QR scanner made of a scanned code: a device code ([QrScanSuccess]) or a code that is not
 * one ([QrScanEmpty]).
 */
sealed class QrScanResult

/** The scanned code lacks the device's time stamp, product code, serial number or test duration. */
object QrScanEmpty : QrScanResult() {
    override fun toString() = "Empty"
}
