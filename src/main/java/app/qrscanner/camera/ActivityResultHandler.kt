package app.qrscanner.camera

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity

/**
 * The answer to the camera permission request of the scanner: granted, the camera is bound as when
 * the permission was there already; refused, the scanner says so and closes without a code.
 */
internal class ActivityResultHandler(private val activity: QrCodeScannerActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            val future = ProcessCameraProvider.getInstance(activity)
            future.addListener(CameraBindingTask(future, activity), ContextCompat.getMainExecutor(activity))
        } else {
            Toast.makeText(activity, activity.config?.cameraPermissionErrorMessage, Toast.LENGTH_LONG).show()
            activity.finishWithResult()
        }
    }
}
