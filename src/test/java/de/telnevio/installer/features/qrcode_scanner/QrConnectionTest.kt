/*
 * Exercises the QR device connection under Robolectric with a local DeviceServer, whose address is
 * set in the DeviceAddress.PROPERTY system property. The tests follow QREntryActivity to
 * QRCodeScannerActivity (started with the webui extra) and on to WebUIActivity. A scan is
 * simulated by handing a proxy-backed ML Kit Barcode to the QrCodeAnalyzer taken from the
 * scanner's view model. The Wi-Fi join is simulated by setting the shadow WifiManager's SSID and
 * calling the registered network callback's onAvailable. setUp grants the camera, Wi-Fi and
 * location permissions; one test then denies the camera again before opening the scanner.
 */
package de.telnevio.installer.features.qrcode_scanner

import android.Manifest
import app.connection.DeviceAddress
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeSubscribed
import de.telnevio.installer.features.qrcode_scanner.utils.QrCodeAnalyzer
import de.telnevio.installer.features.qrcode_scanner.utils.QrCodeScannerHelper
import de.telnevio.installer.features.qrcode_scanner.view.QRCodeScannerActivity
import de.telnevio.installer.features.qrcode_scanner.view.QREntryActivity
import de.telnevio.installer.features.qrcode_scanner.view.WebUIActivity
import de.telnevio.installer.features.qrcode_scanner.viewmodel.QrCodeScannerViewModel
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import java.io.File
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
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The QR connection of the home menu's device connect (captive-portal mode): the pre-dialog opens
 * the scanner, a scanned device code makes the app join the device's Wi-Fi and open the device web
 * UI, which loads the device's page (the device stand-in, at installer.device.url).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrConnectionTest {
    /**
     * A getter, so each access fetches the application again.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * DeviceServer, which tearDown closes.
     */
    private val device = DeviceServer()

    @Before fun setUp() {
        // Set before any activity is built, so the device address is in place from the start.
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    @Test
    fun preDialogOpensTheScannerInCaptivePortalMode() {
        // Built without an intent, as the home menu's pre-dialog.
        val entry = Robolectric.buildActivity(QREntryActivity::class.java).setup().get()
        assertEquals("Connect to device", entry.findViewById<TextView>(R.id.toolbarTitleTextView).text)
        saveScreen(entry, "14-qr-entry")

        entry.findViewById<Button>(R.id.btnQREntry).performClick()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(QRCodeScannerActivity::class.java.name, next.component?.className)
        // The default is false, so a missing webui extra fails.
        assertTrue(next.getBooleanExtra("webui", false))
    }

    @Test
    fun scannedDeviceCodeJoinsTheDeviceWifiAndOpensItsWebUi() {
        val scanner = openScanner()
        // The S: field of this payload is the SSID that the dialog title and the web UI extra are
        // expected to carry.
        scan(scanner, "WIFI:WPA2;S:SMA3010123456;P:k7Fq-29xZ;H:1;PIC:12345678;RID:ABCD;SN:3010123456;TD:7;;")

        // The app asks the platform for the device's network and shows the connection dialog.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // single() asserts that exactly one network request was registered. Its callback is
        // invoked below to report the join.
        val request = shadowOf(connectivity).networkCallbacks.single()
        val dialog = scanner.supportFragmentManager.findFragmentByTag("wifi") as DialogFragment
        assertEquals("Connect to device - SMA3010123456", dialog.requireView().findViewById<TextView>(R.id.tvDisclaimer).text)
        // A dialog has its own window, so its decor view is drawn rather than the activity's
        // screen.
        saveView(dialog.dialog!!.window!!.decorView, "15-qr-scanner-joining-wifi")

        // The platform joins the device's network.
        val wifi = app.getSystemService(WifiManager::class.java)
        // The SSID is reported by the WifiManager before onAvailable fires, so anything the app
        // reads on availability is the scanned network.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("SMA3010123456") })
        request.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(7))
        // Runs the work that the callback posted to the main thread.
        main.idle()

        assertTrue(scanner.supportFragmentManager.findFragmentByTag("wifi") == null)
        // Gives both the intent and the request code the scanner started the web UI with.
        val webUi = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(WebUIActivity::class.java.name, webUi.intent.component?.className)
        assertEquals("SMA3010123456", webUi.intent.getStringExtra("ssid"))
        assertEquals(QRCodeScannerActivity.REQUEST_CODE_WEBUI, webUi.requestCode)
    }

    @Test
    fun codeWithoutDeviceWifiIsRejected() {
        val scanner = openScanner()
        // The payload has no WIFI section, so a toast is expected and no network request may be
        // registered.
        scan(scanner, "SN:3010123456;PIC:12345678;")
        assertEquals("This QR code holds no device Wi-Fi data.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty())
    }

    @Test
    fun closingTheScannerBeforeTheCameraStartsLeadsHome() {
        // The camera is denied before the scanner opens, so the close button is pressed before any
        // camera starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner()
        scanner.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component?.className)
    }

    @Test
    fun devicePayloadIsSplitIntoItsFields() {
        // The payload is split into fields, then mapped onto the model whose fields are asserted
        // below.
        val model = QrCodeScannerHelper.mapSplitterQRToQREntity(
            QrCodeScannerHelper.splitQRString("WIFI:WPA2;S:SMA3010123456;P:k7Fq-29xZ;PIC:12345678;SN:3010123456;TD:7")
        )
        assertEquals("WPA2", model.wifiType)
        assertEquals("SMA3010123456", model.ssid)
        assertEquals("k7Fq-29xZ", model.password)
        assertEquals("3010123456", model.serialNumber)
        assertEquals("7", model.tagId)
        assertEquals("12345", QrCodeScannerHelper.getDeviceSusyIDFromPIC(model))
        // A string with no delimiter splits into nothing.
        assertTrue(QrCodeScannerHelper.splitQRString("no delimiter").isEmpty())
    }

    @Test
    fun webUiLoadsTheDevicePage() {
        val intent = android.content.Intent(app, WebUIActivity::class.java).putExtra("ssid", "SMA3010123456")
        val activity = Robolectric.buildActivity(WebUIActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The device is probed on a timer thread before the page is loaded.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            main.idle()
        }
        // The loaded URL is the base URL with no trailing slash.
        assertEquals(device.baseUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals("SMA3010123456", activity.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitleTextView).text)
        // The WebView stays hidden until the page has finished loading.
        assertEquals(View.GONE, webView.visibility)

        // The device's page loads (WebView fetches nothing here: the test reports the engine's callbacks).
        val url = device.baseUrl + "/"
        // Reports the engine's callbacks in page-load order: started, a resource, progress 100,
        // finished.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onLoadResource(webView, url)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        main.idle()
        // After onPageFinished the WebView is shown and the loader is hidden.
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader).visibility)
        saveScreen(activity, "16-webui")

        // The toolbar's second child is expected to finish the activity with WEBUI_SUCCESS.
        activity.findViewById<Toolbar>(R.id.toolbar).getChildAt(1).performClick()
        assertEquals(QRCodeScannerActivity.WEBUI_SUCCESS, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** Opens the scanner with the pre-dialog's intent; the camera is bound once the view is laid out. */
    private fun openScanner(): QRCodeScannerActivity {
        val entry = Robolectric.buildActivity(QREntryActivity::class.java).setup().get()
        entry.findViewById<Button>(R.id.btnQREntry).performClick()
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        // Runs main-thread work posted after setup().
        main.idle()
        return scanner
    }

    /** What ML Kit reports for a frame showing a QR code with [payload], handed to the scanner's analyzer. */
    private fun scan(scanner: QRCodeScannerActivity, payload: String) {
        // Wi-Fi is switched on in the shadow manager before each code is delivered.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        val store = scanner.viewModelStore
        // Finds the scanner's only QrCodeScannerViewModel. single() fails if there is none or more
        // than one.
        val viewModel = store.keys().map { store[it] }.filterIsInstance<QrCodeScannerViewModel>().single()
        // The cast fails unless the state is QrCodeSubscribed, that is, unless the analyzer is
        // already in place.
        val analyzer = (viewModel.qrCodeState.value as QrCodeSubscribed).imageAnalysis.analyzer as QrCodeAnalyzer
        // The dynamic proxy answers only the four methods listed and returns null for every other
        // method. A Proxy handler that returns null for a primitive return type throws when the
        // value is unboxed.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue", "getDisplayValue" -> payload
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getValueType" -> Barcode.TYPE_TEXT
                else -> null
            }
        } as BarcodeSource
        // Calls the analyzer's detection callback directly, with no camera frame.
        analyzer.onQrCodesDetected(listOf(Barcode(source)))
        main.idle()
    }

    private fun saveView(root: View, name: String) {
        // The view must already be laid out, because a zero width or height cannot make a bitmap.
        assertTrue(root.width > 0 && root.height > 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory the tests run in.
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value 100 does not change the output.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
