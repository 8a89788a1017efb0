package app.qrscanner.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The ViewModel of the QR code scanner.
 */
class QrScannerViewModel : ViewModel() {
    /* tells whether the scanner has been initialized */
    @Volatile
    var initialized: Boolean = false

    /* a LiveData to keep track of the QrCode decoding state. */
    val results = MutableLiveData<QrScanResult>()

    /* set while a decoded code is being published, so codes of later frames wait */
    @Volatile
    var isProcessing: Boolean = false
}
