package de.telnevio.apps.android.qrscanner.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import databinding.QrCodeScannerBinding
import de.telnevio.apps.android.logging.logger.MainLogger
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import app.di.factory.LoggingContext
import app.qrscanner.camera.ActivityResultHandler
import app.qrscanner.camera.CameraBindingTask
import app.qrscanner.camera.ClickListener
import app.qrscanner.camera.IntentConfigReader
import app.qrscanner.camera.QrScannerViewModel
import app.qrscanner.camera.ScanResultHandler
import androidx.camera.core.Camera
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Activity to scan a QR code with the camera.
 * It opens a view with instructions, where user can turn on/off camera flash.
 *
 * Activity asks for the camera permission, if it is not granted yet.
 * If permission is already granted, the camera is bound right away.
 */
internal class QrCodeScannerActivity : AppCompatActivity() {
    /**
     * Reuse same view model, hence it is not cleared during rotation.
     * {@see QrScannerViewModel}
     */
    val viewModel: QrScannerViewModel by viewModels()

    /** Permission launcher to grant permission to enable camera. */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this))

    /**
     * Taken from the shared logging context when the activity is constructed.
     */
    val logger: MainLogger = LoggingContext.logger

    /** Configuration passed into the scanner activity by intent. */
    var config: QrCodeScannerConfig? = null

    /** Executor to run background threads of camera. */
    var executor: ExecutorService? = null
    /**
     * Must be assigned before first use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var scannerHelper: Camera

    var qrCodeScannerBinding: QrCodeScannerBinding? = null

    /** Sets up intent and ends scanner activity. */
    fun finishWithResult() {
        // Copies the launching intent, so its extras travel back with the result.
        val resultIntent = Intent(intent).apply { this.putExtra("_result_extra", QrCodeData.EMPTY) }

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The executor is created before camera binding, which may run background camera work on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executor = Executors.newSingleThreadExecutor()
        this.qrCodeScannerBinding = QrCodeScannerBinding.inflate(layoutInflater)
        setContentView(qrCodeScannerBinding!!.root)
        // On API 33 and later the reader is used instead of the untyped getParcelableExtra, which
        // is deprecated there; config stays null if the extra is missing, leaving the texts unset.
        config = if (Build.VERSION.SDK_INT >= 33) {
            IntentConfigReader.readConfig(intent)
        } else {
            intent.getParcelableExtra("_input_extra")
        }

        // Tied to this activity's lifecycle, so results stop arriving after destruction.
        viewModel.results.observe(this, Observer(ScanResultHandler(this)))

        // Use data passed by app to update view.
        qrCodeScannerBinding?.torchText?.text = config?.cameraTorchOffToOnText
        qrCodeScannerBinding?.instructionText?.text = config?.instructionMessage
        qrCodeScannerBinding?.button?.setOnClickListener(ClickListener(this))

        // init and bind camera if permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The provider arrives asynchronously; binding runs on the main thread once the future
            // completes.
            val future = ProcessCameraProvider.getInstance(this)
            future.addListener(CameraBindingTask(future, this), ContextCompat.getMainExecutor(this))
        } else {
            // ask for permission to use camera.
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The binding is dropped so the destroyed view hierarchy is not kept alive; shutdown lets
     * queued camera work finish but accepts no new tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.qrCodeScannerBinding = null
        executor?.shutdown()
    }
}
