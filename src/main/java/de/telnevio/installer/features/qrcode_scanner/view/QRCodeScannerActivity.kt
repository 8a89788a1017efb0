/*
 * Scans a QR code with the back camera and either returns the decoded entity to the caller or,
 * when started for the captive portal, connects to the device's WiFi and opens the web UI. The
 * view model drives the flow. It is asked to start with onReady once camera permission exists, and
 * it answers with a subscribed state carrying the ImageAnalysis that startCamera binds next to a
 * shared Preview. Later states report the scan and the connection progress. Before
 * onReadyToConnectToWebUI is called, WiFi readiness is checked through permissions, the
 * WifiManager and the settings panel.
 */
package de.telnevio.installer.features.qrcode_scanner.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionError
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionStart
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionSuccess
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCode
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeError
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeState
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeSubscribed
import de.telnevio.installer.features.qrcode_scanner.viewmodel.QrCodeScannerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AppCompatActivity already is a LifecycleOwner; this activity is the lifecycle CameraX binds its
 * use cases to.
 */
class QRCodeScannerActivity : AppCompatActivity() , LifecycleOwner {
    companion object {
        /**
         * The request codes differ so onRequestPermissionsResult and onActivityResult can tell the
         * flows apart.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSIONS = 10
        private const val REQUEST_CODE_WIFI_PERMISSIONS = 11
        private const val REQUEST_CODE_WIFI_SETTINGS = 889
        /**
         * Public; onActivityResult treats a result under this code as the web UI finishing and
         * first reconnects the previous network.
         */
        const val REQUEST_CODE_WEBUI = 890
        private const val IS_WEBUI_EXRA = "webui"
        private const val TAG_WIFI_DIALOG = "wifi"
        const val WEBUI_ERROR = -1
        /**
         * onActivityResult sends the user back to HomeActivity when the web UI finishes with
         * WEBUI_SUCCESS.
         */
        const val WEBUI_SUCCESS = 1

        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Fine location is requested together with the WiFi state permissions;
         * allPermissionsGranted passes only if all three are granted.
         */
        private val WIFI_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * Sets the webui flag that onCreate reads into isForCaptivePortal; without it a scan is
         * returned as an activity result instead.
         */
        fun startForCaptivePortal(context: Context) {
            val intent = Intent(context, QRCodeScannerActivity::class.java)
            intent.putExtra(IS_WEBUI_EXRA, true)
            context.startActivity(intent)
        }

        /**
         * Key under which the scanned qrEntityModel goes into the result intent in the non-portal
         * flow.
         */
        const val QR_ENTITY_EXTRA = "qr_entity"
    }

    // region ViewModel
    private val qrCodeScannerViewModel: QrCodeScannerViewModel by viewModel()
    // endregion ViewModel

    // UI
    private lateinit var viewFinder: TextureView
    /**
     * Created on the first subscribed state only, which is why the close button checks
     * isInitialized before touching it.
     */
    private lateinit var preview: Preview

    /**
     * Taken from the application context, so the service is not tied to this activity instance.
     */
    private val wifiManager: WifiManager by lazy {
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    private var isForCaptivePortal: Boolean = false

    // region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        // Defaults to false, so a plain start returns the scan to the caller.
        isForCaptivePortal = intent.getBooleanExtra(IS_WEBUI_EXRA, false)

        viewFinder = findViewById(R.id.view_finder)

        // Every time the provided texture view changes, recompute layout
        viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateTransform()
        }

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            // The torch is only switched off once the camera has created the preview.
            if (::preview.isInitialized) {
                preview.enableTorch(false)
            }
            // In portal mode closing goes back to HomeActivity; CLEAR_TOP removes the activities
            // above an existing Home instance.
            if (isForCaptivePortal) {
                val homeIntent = Intent(this, HomeActivity::class.java)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(homeIntent)
            } else {
                finish()
            }
        }

        // Observing with this activity as owner means states arrive only while it is at least
        // started.
        observeQrCodeState()

        // Request camera permissions
        if (allPermissionsGranted(CAMERA_PERMISSIONS)) {
            // With permission already granted the flow starts at once; otherwise
            // onRequestPermissionsResult calls onReady after the dialog.
            qrCodeScannerViewModel.onReady()
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSIONS)
        }
    }
    // endregion Activity Life Cycle

    // region ViewState Obs
    private fun observeQrCodeState() {
        qrCodeScannerViewModel.qrCodeState.observe(this, object : Observer<QrCodeState> {
            override fun onChanged(it: QrCodeState) {
                if (it is QrCodeSubscribed) {
                    // Posting to the view finder's queue defers binding until the view is
                    // attached.
                    viewFinder.post {
                        startCamera(it.imageAnalysis)
                    }
                } else if (it is QrCodeError) {
                    Toast.makeText(this@QRCodeScannerActivity, it.message, Toast.LENGTH_SHORT).show()
                } else if (it is QrCode) {
                    // Portal checks run in order: WiFi permissions, then whether WiFi is on, then
                    // switching it on.
                    if (isForCaptivePortal) {
                        if (allPermissionsGranted(WIFI_PERMISSIONS)) {
                            if (wifiManager.isWifiEnabled) {
                                qrCodeScannerViewModel.onReadyToConnectToWebUI()
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // For Q and later, we can only navigate to the WiFi picker. User needs to turn on the WIFI.
                                    val wifiPickerIntent = Intent(Settings.Panel.ACTION_WIFI)
                                    // The panel's result returns to onActivityResult under
                                    // REQUEST_CODE_WIFI_SETTINGS, which checks isWifiEnabled
                                    // again.
                                    startActivityForResult(wifiPickerIntent, REQUEST_CODE_WIFI_SETTINGS)
                                } else {
                                    // Before Q the radio is switched on directly and the
                                    // connection starts without waiting for a result.
                                    wifiManager.isWifiEnabled = true
                                    qrCodeScannerViewModel.onReadyToConnectToWebUI()
                                }
                            }
                        } else {
                            // The answer returns to onRequestPermissionsResult under
                            // REQUEST_CODE_WIFI_PERMISSIONS.
                            ActivityCompat.requestPermissions(this@QRCodeScannerActivity, WIFI_PERMISSIONS, REQUEST_CODE_WIFI_PERMISSIONS)
                        }
                    } else {
                        // Outside portal mode the scanned entity goes back to the caller with
                        // RESULT_OK and the scanner closes.
                        val intent = Intent().apply {
                            this.putExtra(QR_ENTITY_EXTRA, it.qrEntityModel)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else if (it is DeviceWifiConnectionStart) {
                    // Shown under TAG_WIFI_DIALOG so dismissConnectionDialog can find it when the
                    // connection ends.
                    WifiConnectionDialog.newInstance(getString(R.string.qr_connection_predialog_caption) + " - ${it.ssid}")
                        .show(supportFragmentManager, TAG_WIFI_DIALOG)
                } else if (it is DeviceWifiConnectionError) {
                    dismissConnectionDialog()
                    showError()
                } else if (it is DeviceWifiConnectionSuccess) {
                    dismissConnectionDialog()
                    // Leaving for the web UI also switches the torch off and resets the flash
                    // label to its "on" text.
                    WebUIActivity.start(this@QRCodeScannerActivity, it.ssid)
                    if (preview.isTorchOn) {
                        preview.enableTorch(false)
                        findViewById<Button>(R.id.btnFlash).text = resources.getString(R.string.qr_flash_on_title)
                    }
                }
            }
        })
    }
    // endregion ViewState Obs

    // region Camera UI
    private fun initFlashBtn() {
        // The label always names what the next press does: while the torch is lit it offers the
        // "off" title. Each startCamera call sets this listener again and replaces the previous
        // one.
        findViewById<Button>(R.id.btnFlash).setOnClickListener {
            if (preview.isTorchOn) {
                preview.enableTorch(false)
                findViewById<Button>(R.id.btnFlash).text = resources.getString(R.string.qr_flash_on_title)
            } else {
                preview.enableTorch(true)
                findViewById<Button>(R.id.btnFlash).text = resources.getString(R.string.qr_flash_off_title)
            }
        }
    }

    // endregion Camera UI

    // region Camera
    private fun startCamera(imageAnalysis: ImageAnalysis) {

        // The back lens is used at a 4:3 target ratio.
        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(CameraX.LensFacing.BACK)
            setTargetAspectRatio(AspectRatio.RATIO_4_3)
        }.build()

        // Later subscribed states reuse the existing Preview, so its torch state and output
        // listener carry over.
        if (!::preview.isInitialized) {
            preview = Preview(previewConfig)
            preview.setOnPreviewOutputUpdateListener {
                // The view is detached before it takes the new surface texture and then re-added
                // at index 0, which keeps it beneath the other children.
                val parent = viewFinder.parent as ViewGroup
                parent.removeView(viewFinder)
                viewFinder.surfaceTexture = it.surfaceTexture
                parent.addView(viewFinder, 0)
                updateTransform()
            }
        }

        // Bind use cases to lifecycle
        if (!CameraX.isBound(imageAnalysis)) {
            CameraX.bindToLifecycle(this, preview, imageAnalysis)
        }

        initFlashBtn()
    }

    /**
     * Rotates the preview about the view's centre against the display rotation. For example,
     * ROTATION_90 on a 1080x1440 view gives postRotate(-90, 540, 720).
     */
    private fun updateTransform() {
        val matrix = Matrix()

        // Compute the center of the view finder
        val centerX = viewFinder.width / 2f
        val centerY = viewFinder.height / 2f

        // Correct preview output to account for display rotation
        val rotationDegrees = when(viewFinder.display?.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }
        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)

        // Finally, apply transformations to our TextureView
        viewFinder.setTransform(matrix)
    }
    // endregion Camera

    // region onRequestPermissionsResult
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Denying the camera shows a message and closes the scanner, because nothing can be
        // scanned.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS) {
            if (allPermissionsGranted(CAMERA_PERMISSIONS)) {
                qrCodeScannerViewModel.onReady()
            } else {
                Toast.makeText(this, getString(R.string.qr_not_autharized_message), Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        if (requestCode == REQUEST_CODE_WIFI_PERMISSIONS) {
            if (allPermissionsGranted(WIFI_PERMISSIONS)) {
                qrCodeScannerViewModel.onReadyToConnectToWebUI()
            } else {
                // Need to handle this.
                qrCodeScannerViewModel.onReadyToConnectToWebUI()
            }
        }
    }
    // endregion onRequestPermissionsResult


    // region Utils
    private fun allPermissionsGranted(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(
            baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Dismisses the connection dialog only if the tag belongs to a WifiConnectionDialog; when none
     * is shown this does nothing.
     */
    private fun dismissConnectionDialog() {
        try {
            val existingDialog = supportFragmentManager.findFragmentByTag(TAG_WIFI_DIALOG)
            if (existingDialog != null && existingDialog is WifiConnectionDialog) {
                existingDialog.dismiss()
            }
        }catch (e: IllegalStateException) {
            // Dismissing failed; ignored.
        }
    }

    // endregion Utils

    // region Activity onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call keeps results meant for this activity's fragments flowing.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_WIFI_SETTINGS) {
            if (wifiManager.isWifiEnabled) {
                qrCodeScannerViewModel.onReadyToConnectToWebUI()
            } else {
                showError()
            }
        }

        // The previous network is restored for any web UI result. RESULT_OK then resets the scan,
        // and WEBUI_SUCCESS returns to an existing Home instance through CLEAR_TOP and SINGLE_TOP.
        if (requestCode == REQUEST_CODE_WEBUI) {
            qrCodeScannerViewModel.reconnectToPreviousNetwork()
            if (resultCode == Activity.RESULT_OK) {
                qrCodeScannerViewModel.reset()
            } else if (resultCode == WEBUI_SUCCESS) {
                val intent =  Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }

    private fun showError(){

    }
    // endregion Activity onActivityResult
}
