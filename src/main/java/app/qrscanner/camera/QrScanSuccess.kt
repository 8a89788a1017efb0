package app.qrscanner.camera

import de.telnevio.apps.android.qrscanner.model.QrCodeData

/**
 * The state that indicates that a QR code was scanned successfully.
 */
class QrScanSuccess(val qrCode: QrCodeData) : QrScanResult() {
    /**
     * Equality and hash depend only on the scanned QR code data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrScanSuccess) return false
        if (qrCode != other.qrCode) return false
        return true
    }

    override fun hashCode(): Int {
        return qrCode.hashCode()
    }

    override fun toString(): String {
        return "Success(qrCode=$qrCode)"
    }
}
