/*
 * Opens QrCodeScannerActivity through QrCodeScannerContract with the scanner config of
 * ConnectionConfigFactory, then plays one decoded frame by hand. decoded builds an ImageProxy that
 * records whether it was closed and a reflective BarcodeSource that answers with a chosen payload,
 * and hands both to QrCodeResultHandler, as the scanner's analyzer does. A payload with every
 * device field ends the activity with RESULT_OK and a QrCodeData, which the test reads back
 * through the contract. A payload without a serial number keeps the scanner open and shows the
 * config's parsing error as a toast.
 */
package de.telnevio.installer.features.connect

import android.Manifest
import android.app.Activity
import android.media.Image
import android.os.Looper
import android.widget.TextView
import androidx.camera.core.ImageProxy
import app.connect.ConnectionConfigFactory
import app.qrscanner.camera.FrameAnalyzer
import app.scanner.PreviewBinding
import app.scanner.QrCodeResultHandler
import app.scanner.QrCodeScannerContract
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import de.telnevio.installer.R
import de.telnevio.installer.saveScreen
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The newer QR scanner as the device connection starts it (QrCodeScannerContract with the scanner
 * config of ConnectionConfigFactory): it shows the instruction, binds the camera, and a decoded
 * device code ends it with the code for the caller.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeScannerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the config is built anew on each use; the assertions rely on equal values, not
     * on the same object.
     */
    private val config get() = ConnectionConfigFactory(app).create().qrCodeScannerConfig

    /**
     * The camera permission is granted up front, so the activity binds the camera without asking.
     */
    @Before fun setUp() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    @After fun tearDown() = stopKoin()

    private fun open(): QrCodeScannerActivity {
        val intent = QrCodeScannerContract().createIntent(app, config)
        val activity = Robolectric.buildActivity(QrCodeScannerActivity::class.java, intent).setup().get()
        // Runs the work that setup posted to the main looper, such as the camera binding, before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** ML Kit's answer for a frame showing a QR code with [payload], handed on as the scanner's analyzer does. */
    private fun decoded(activity: QrCodeScannerActivity, payload: String): Boolean {
        var closed = false
        val frame = object : ImageProxy {
            // The frame carries no pixels: the barcode list passed to the handler stands in for ML
            // Kit's answer, so the frame only has to record close().
            override val image: Image? = null
            override fun close() { closed = true }
        }
        // A dynamic proxy for the BarcodeSource interface: raw and display value return the
        // payload, the format is QR code, the value type is text, and every other method returns
        // null.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue", "getDisplayValue" -> payload
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getValueType" -> Barcode.TYPE_TEXT
                else -> null
            }
        } as BarcodeSource
        // Built as the scanner wires it: the activity's executor, its preview view (null if the
        // binding is gone) and a FrameAnalyzer for the activity.
        QrCodeResultHandler(frame, PreviewBinding(activity.executor, activity.qrCodeScannerBinding?.preview, FrameAnalyzer(activity)))
            .invoke(listOf(Barcode(source)))
        shadowOf(Looper.getMainLooper()).idle()
        // True only if the handler closed the frame.
        return closed
    }

    @Test
    fun scannedDeviceCodeIsReturnedToTheCaller() {
        val activity = open()
        assertEquals(config.instructionMessage, activity.findViewById<TextView>(R.id.qrScannerInstruction).text)
        // The camera is bound (CameraBindingTask sets it once the provider is there).
        assertNotNull(activity.scannerHelper)
        saveScreen(activity, "17-qr-code-scanner")

        val frameClosed = decoded(activity, "WIFI:WPA2;S:SMA3010123456;P:k7Fq-29xZ;H:1;PIC:12345678;RID:ABCD;SN:3010123456;TD:7")
        assertTrue(frameClosed)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // parseResult turns the result code and intent back into a QrCodeData, as the caller of
        // the contract would receive it.
        val result = QrCodeScannerContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(QrCodeData("WPA2", "SMA3010123456", "k7Fq-29xZ", "1", "12345678", "ABCD", "3010123456", 7), result)
    }

    @Test
    fun codeWithoutSerialNumberIsNoDeviceCode() {
        val activity = open()
        // This payload keeps the type, SSID, password and TD fields but lacks SN, the field the
        // test name says a device code needs.
        decoded(activity, "WIFI:WPA2;S:SMA3010123456;P:k7Fq-29xZ;TD:7")
        assertFalse(activity.isFinishing)
        assertEquals(config.qrParsingErrorMessage, ShadowToast.getTextOfLatestToast())
    }
}
