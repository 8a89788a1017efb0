package app.qrscanner.camera

import android.view.View
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity

/**
 * The scanner's torch button: switches the bound camera's torch and shows what the next tap does
 * (the config's "torch on" / "torch off" texts). Before a camera with a flash unit is bound there is
 * nothing to switch.
 */
internal class ClickListener(private val activity: QrCodeScannerActivity) : View.OnClickListener {
    private var torchOn = false

    override fun onClick(view: View) {
        val camera = try {
            activity.scannerHelper
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        if (!camera.cameraInfo.hasFlashUnit()) return
        torchOn = !torchOn
        camera.cameraControl.enableTorch(torchOn)
        activity.qrCodeScannerBinding?.torchText?.text =
            if (torchOn) activity.config?.cameraTorchOnToOffText else activity.config?.cameraTorchOffToOnText
    }
}
