/*
 * Drives the device connection screen in Robolectric, from its intent to a loaded web page,
 * against a DeviceServer whose base URL is published through the DeviceAddress system property
 * before each test and cleared after. Each test builds the screen from DeviceConnectionContract
 * and the config of ConnectionConfigFactory, hands back a scanner result itself, and fires the one
 * registered network callback to play the platform's part. It then polls the main looper until the
 * WebView has been told to load a URL. Robolectric's WebView fetches nothing, so the tests call
 * the WebView client's page callbacks directly, in the order a real load would.
 */
package de.telnevio.installer.features.connect

import android.Manifest
import app.connection.DeviceAddress
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.connect.ConnectionConfigFactory
import connect.DeviceConnectionContract
import de.telnevio.apps.android.connect.view.DeviceConnectionActivity
import de.telnevio.apps.android.connect.webui.WebUiFragment
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * Home's device connect: the connection screen (started through DeviceConnectionContract with the
 * config HomeActivity's ConnectionConfigFactory builds) explains the scan, starts the QR scanner,
 * joins the Wi-Fi of the scanned device and shows its web UI (the device stand-in, at
 * installer.device.url).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceConnectionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use shadows the main looper of the test that is running.
     */
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown closes.
     */
    private val device = DeviceServer()

    @Before fun setUp() {
        // Must be set before any activity is built: the URL the web UI loads is asserted to equal
        // this server's base URL.
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        // Granted on the shadow application, so the flow's permission checks pass and no request
        // dialog stops it.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES,
        )
        // The shadow WifiManager reports Wi-Fi as on from the start.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
    }

    @After fun tearDown() {
        // Stops the global Koin context, so the next test's application can start a new one.
        stopKoin()
        // Cleared, so nothing after this test points at a server that is already closed.
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    @Test
    fun scannedDeviceIsJoinedAndItsWebUiShown() {
        // The explanation texts and the scanner config of this object are what the later
        // assertions compare against.
        val config = ConnectionConfigFactory(app).create()
        val intent = DeviceConnectionContract().createIntent(app, config)
        val activity = Robolectric.buildActivity(DeviceConnectionActivity::class.java, intent).setup().get()
        main.idle()
        assertEquals(config.explanationTitle, activity.findViewById<TextView>(R.id.toolbarTitleTextView).text)
        assertEquals(config.explanationText, activity.findViewById<TextView>(R.id.connectExplanationText).text)
        saveScreen(activity, "18-device-connection")

        // The scan button starts the QR scanner with the scanner's texts.
        activity.findViewById<Button>(R.id.connectScanButton).performClick()
        // Takes the recorded start of the scanner; the scanner config travels in it under the
        // "_input_extra" key.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals("de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity", scan.intent.component?.className)
        assertEquals(config.qrCodeScannerConfig, scan.intent.getParcelableExtra("_input_extra", QrCodeScannerConfig::class.java))

        // The scanner returns the device's code: the app asks the platform for the device's Wi-Fi.
        val code = QrCodeData("WPA2", "SMA3010123456", "k7Fq-29xZ", "1", "12345678", "ABCD", "3010123456", 7)
        // Delivers RESULT_OK with the QrCodeData under "_result_extra", as the scanner activity
        // would hand it back.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra", code))
        main.idle()
        // The Wi-Fi dialog is tagged "wifi" in the child fragment manager of the fragment tagged
        // "Entry"; its disclaimer is the explanation title, " - ", then the scanned SSID.
        val dialog = activity.supportFragmentManager.fragments.single { it.tag == "Entry" }.childFragmentManager.findFragmentByTag("wifi") as DialogFragment
        assertEquals("${config.explanationTitle} - SMA3010123456", dialog.requireView().findViewById<TextView>(R.id.tvDisclaimer).text)
        // single() fails unless the scan led to exactly one network request; its callback is kept
        // so the test can report the network as available.
        val request = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()

        // The platform joins the device's network: the web UI opens over the connection screen.
        request.onAvailable(ShadowNetwork.newInstance(7))
        main.idle()
        // The web UI fragment is found by its "WebUI" tag; it receives the SSID as its "ssid"
        // argument, and the toolbar title switches to that SSID.
        val webUi = activity.supportFragmentManager.findFragmentByTag("WebUI") as WebUiFragment
        assertEquals("SMA3010123456", webUi.requireArguments().getString("ssid"))
        assertEquals("SMA3010123456", activity.findViewById<TextView>(R.id.toolbarTitleTextView).text)

        // The device is probed on a timer thread, then its page is loaded.
        val webView = webUi.requireView().findViewById<WebView>(R.id.webView)
        // The probe runs on a timer thread, so real sleeps are needed between idles of the main
        // looper; after 15 s the loop gives up and the assertion below fails on a null URL.
        val deadline = System.currentTimeMillis() + 15_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            main.idle()
        }
        assertEquals(device.baseUrl, shadowOf(webView).lastLoadedUrl)

        // The page loads (WebView fetches nothing here: the test reports the engine's callbacks).
        val url = device.baseUrl + "/"
        // Started, then progress 100, then finished: after this sequence the WebView must be
        // visible and the loader gone.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        main.idle()
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, webUi.requireView().findViewById<View>(R.id.loader).visibility)
        saveScreen(activity, "18-device-webui")
        // The flow ends on the web UI with the connection screen still open.
        assertTrue(!activity.isFinishing)
    }

    /** A screen recreated (rotation, restore) keeps one connection screen, the one the restore brings back. */
    @Test
    fun aRecreatedActivityKeepsOneConnectionScreen() {
        val intent = DeviceConnectionContract().createIntent(app, ConnectionConfigFactory(app).create())
        val controller = Robolectric.buildActivity(DeviceConnectionActivity::class.java, intent).setup()
        main.idle()
        // recreate() runs the activity through a restore; the fragments the restore brings back
        // must not be joined by a second "Entry" fragment.
        controller.recreate()
        main.idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "Entry" })
    }

    /** A first load the device does not answer in time is retried; the page the retry loads is shown. */
    @Test
    fun aPageThatLoadsOnItsRetryIsShown() {
        val intent = DeviceConnectionContract().createIntent(app, ConnectionConfigFactory(app).create())
        val activity = Robolectric.buildActivity(DeviceConnectionActivity::class.java, intent).setup().get()
        main.idle()
        activity.findViewById<Button>(R.id.connectScanButton).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        val code = QrCodeData("WPA2", "SMA3010123456", "k7Fq-29xZ", "1", "12345678", "ABCD", "3010123456", 7)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra", code))
        main.idle()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))
        main.idle()
        val webUi = activity.supportFragmentManager.findFragmentByTag("WebUI") as WebUiFragment
        val webView = webUi.requireView().findViewById<WebView>(R.id.webView)
        // Same wait as in the first test, for the probe on the timer thread.
        val deadline = System.currentTimeMillis() + 15_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            main.idle()
        }
        val client = shadowOf(webView).webViewClient
        val url = device.baseUrl + "/"
        client.onPageStarted(webView, url, null)
        // A resource load is reported, then 6 s of looper time pass before the page finishes; the
        // test relies on this delay to make the first load too slow.
        client.onLoadResource(webView, url)
        main.idleFor(Duration.ofSeconds(6))
        client.onPageFinished(webView, url)
        main.idleFor(Duration.ofSeconds(1))
        // The assertion message is the URL itself, so a failure shows what was loaded instead of
        // the retry.
        val retry = shadowOf(webView).lastLoadedUrl
        assertTrue(retry, retry.startsWith("https://"))
        // Only started and finished are reported for the retry, with no progress callback; that
        // must be enough for the WebView to show.
        client.onPageStarted(webView, retry, null)
        client.onPageFinished(webView, retry)
        main.idle()
        assertEquals(View.VISIBLE, webView.visibility)
    }
}
