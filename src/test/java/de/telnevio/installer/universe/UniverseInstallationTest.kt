package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.connection.DeviceAddress
import app.connection.state.ConnectionState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import de.telnevio.stubs.backend.BackendServer
import app.apierror.Resource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.features.login.windowRoots
import org.junit.Assert.assertTrue
import app.connection.DeviceConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute

/**
 * The device installation: the home menu's commissioning entry opens the device installation activity with the
 * commissioning mode (the intent of app.home.click.CommissioningClickListener); the activity hosts
 * the universe graph, whose init screen sends the first route for the mode, and ScreenNavigator
 * moves the NavHostFragment to the first screen. The device is the stand-in on 127.0.0.1; the
 * remote configuration (supported devices, firmware download links) is fetched from the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseInstallationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        // The remote configuration: only the Lynx model 9401 is supported, one Lynx firmware link (an entry without a url is left out).
        pointAt(device, backend, """{"supported_devices": {"supportedDevicesByType": {"lynx": [9401]}},
            "firmware_update_urls": {"firmwareUpdateUrls": [{"imageId": "lynx", "name": "Lynx firmware 2.1", "url": "https://downloads.example.com/lynx-2.1.up2"}, {"imageId": "lynx", "name": "Lynx firmware 2.0"}]}}""")
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /** As the home menu's listeners build it: the activity class and the mode extra. */
    private fun start(mode: UniverseCommissioningMode): UniverseInstallationActivity {
        controller = launchInstallation(mode)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        return controller!!.get()
    }

    @Test
    fun commissioningFromHomeStartsAtTheInitScreenAndMovesToTheFirstScreen() {
        val activity = start(UniverseCommissioningMode.Commissioning)
        val navController = host(activity).navController
        assertEquals(UniverseCommissioningMode.Commissioning, navController.getBackStackEntry(R.id.universeInitFragment).arguments?.getSerializable("commissioningMode"))
        assertEquals(R.id.preConnectionGuideFragment, navController.currentDestination?.id)
        saveScreen(activity, "universe-19-commissioning-guide")
    }

    /**
     * The view of the screen the NavHostFragment shows. The installation's Compose content lays out
     * the screens it hosts when it draws, so the window is drawn first.
     */
    private fun screen(activity: UniverseInstallationActivity) = drawnScreen(activity)

    /** Runs the main looper until [done] holds (the device calls run off the main thread and report back on it). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
    }

    @Test
    fun preCommissioningScansTheDeviceAndConnectsToIt() {
        // frames only as the test advances the clock: the spinners' endless animations would otherwise advance it themselves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val activity = start(UniverseCommissioningMode.PreCommissioningNetwork)
        val navController = host(activity).navController
        // the init screen sends this mode straight to the connection assistance
        assertEquals(R.id.customerConnectionAssistanceFragment, navController.currentDestination?.id)
        assertTrue(composeTexts(screen(activity)).contains(app.getString(R.string.xMCs_Configuration_Scanner_ScannerStatus_Editor_Title)))
        saveScreen(activity, "universe-19-precommissioning-assistance")

        // the scan button opens the QR scanner; its result is the device's QR code
        clickText(listOf(screen(activity)), app.getString(R.string.universe_customer_connection_assistance_scan))
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrCodeScannerActivity::class.java.name, scanner.intent.component?.className)
        val qrCode = QrCodeData("WPA2", "SMA3001234567", "device-key", "", "PIC0123", "RID4567", "3001234567", 9405)
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra", qrCode))

        // the phone joins the device's Wi-Fi named in the code: the platform answers the network request
        val network = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        idleUntil { network.networkCallbacks.isNotEmpty() }
        assertTrue(device.requests.isEmpty())
        network.networkCallbacks.single().onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(7))
        val connection = activity.get<DeviceConnection>()
        idleUntil { connection.connectionState.value is ConnectionState.Connected }
        assertEquals(listOf("GET /api/v1/system/status"), device.requests)
        assertEquals(ConnectionState.Connected.INSTANCE, connection.connectionState.value)
        saveScreen(activity, "universe-19-precommissioning-connected")

        // the scanned device (model 9405) is not listed in the remote configuration: the app's own screens do not take it on
        val check = activity.get<CheckCommissioningSupportedUseCase>()
        val supported = CompletableFuture.supplyAsync { runBlocking { check.execute().first { it !is Resource.Loading } } }
        idleUntil { supported.isDone }
        assertEquals(Resource.Success(false), supported.get())
        assertEquals(listOf("GET /remote-config"), backend.requests)

        // so the assistance goes on to the device's web UI, loaded from the device's address
        idleUntil { navController.currentDestination?.id == R.id.connectionWebUiFragment }
        assertEquals(R.id.connectionWebUiFragment, navController.currentDestination?.id)
        fun webViews(v: android.view.View): List<android.webkit.WebView> = when (v) {
            is android.webkit.WebView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(device.baseUrl, shadowOf(webViews(screen(activity)).single()).lastLoadedUrl)
        assertTrue(composeTexts(screen(activity)).contains(app.getString(R.string.universe_connection_web_ui_title)))
        saveScreen(activity, "universe-19-precommissioning-webui")

        // pre-commissioning may be left at once: closing the web UI ends the installation
        clickTag(screen(activity), "top_app_bar.action_button")
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firmwareUpdateStartsAtTheAssistanceWithTheFirmwareDownloadNote() {
        val activity = start(UniverseCommissioningMode.FirmwareUpdate)
        assertEquals(R.id.customerConnectionAssistanceFragment, host(activity).navController.currentDestination?.id)
        val texts = composeTexts(screen(activity))
        assertTrue(texts.contains(app.getString(R.string.xMCs_Configuration_Scanner_UpdateFirmware_Title)))
        assertTrue(texts.contains(app.getString(R.string.xMCs_Configuration_Scanner_UpdateFirmware_UnableToConnectToSMACloudServers)))
        assertTrue(texts.contains(app.getString(R.string.xMCs_Configuration_Scanner_UpdateFirmware_FirmwareUpdate)))
        saveScreen(activity, "universe-19-firmware-update-assistance")

        // the firmware download link opens the sheet of the download links the remote configuration lists
        idleUntil { backend.requests.isNotEmpty() }
        clickLink(screen(activity), "customer_connection_assistance.firmware_download_text")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        val sheetTexts = composeTexts(screen(activity)) + windowRoots().flatMap { composeTexts(it) }
        assertTrue(sheetTexts.toString(), sheetTexts.contains("Lynx firmware 2.1"))
        assertTrue(!sheetTexts.contains("Lynx firmware 2.0"))
        saveScreen(activity, "universe-19-firmware-update-links")
    }

    /** Taps the clickable node tagged [tag]. */
    private fun clickTag(view: android.view.View, tag: String) {
        fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
            is androidx.compose.ui.node.RootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == tag }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the link in the text tagged [tag] (a LinkAnnotation: its own clickable node under the text's). */
    private fun clickLink(view: android.view.View, tag: String) {
        fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
            is androidx.compose.ui.node.RootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun withChildren(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOf(node) + node.children.flatMap { withChildren(it) }
        val text = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == tag }
        val link = withChildren(text).firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
        assertNotNull("no link in $tag: ${withChildren(text).map { it.config }}", link)
        link!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aDeviceThatStopsAnsweringShowsTheConnectionLostSheet() {
        val activity = start(UniverseCommissioningMode.Selftest)
        // the self-test starts at the connection assistance, with its note on the self-test
        assertEquals(R.id.customerConnectionAssistanceFragment, host(activity).navController.currentDestination?.id)
        assertTrue(composeTexts(screen(activity)).contains(app.getString(R.string.xMCs_Configuration_Scanner_SelfTest_ScannerStatus_SelfTestInfo)))
        val viewModel = activity.getViewModel<UniverseInstallationViewModel>()
        val connection = activity.get<DeviceConnection>()
        // the attempt runs off the main thread and reports back on it: run the main looper until it has
        fun sheetAfterReconnect(expected: Class<out ConnectionState>): SheetState.SheetStateKind {
            val requests = device.requests.size
            viewModel.onReconnectClick()
            val deadline = System.currentTimeMillis() + 5_000
            while ((device.requests.size == requests || !expected.isInstance(connection.connectionState.value)) &&
                System.currentTimeMillis() < deadline
            ) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
            return viewModel.uiState.value.combinedSheetState.installationScoped
        }
        assertEquals(SheetState.Hidden, sheetAfterReconnect(ConnectionState.Connected::class.java))
        assertEquals(listOf("GET /api/v1/system/status"), device.requests)
        assertEquals(ConnectionState.Connected.INSTANCE, connection.connectionState.value)

        device.booted = false
        assertEquals(SheetState.SheetStateKind.Selection.LostSelection, sheetAfterReconnect(ConnectionState.LostState::class.java))
        assertNotNull(activity.window.decorView)
        saveScreen(activity, "universe-19-connection-lost")
    }

    /** As commissioning goes: the location assistance, then the connection assistance (UniverseScreens.openClusterType). */
    private fun toTheConnectionAssistance(activity: UniverseInstallationActivity) {
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.locationAssistanceFragment }
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute
            .CustomerConnectionAssistanceDetailScreen(UniverseCommissioningMode.Commissioning))
        idleUntil { host(activity).navController.currentDestination?.id == R.id.customerConnectionAssistanceFragment }
    }

    /** Commissioning up to the web UI of a device the app's own screens do not take on (its QR code scanned at the connection assistance). */
    private fun toTheWebUi(): UniverseInstallationActivity {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val activity = start(UniverseCommissioningMode.Commissioning)
        toTheConnectionAssistance(activity)
        scanTheDevice(activity)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.connectionWebUiFragment }
        return activity
    }

    /** The web UI of a device whose page keeps failing: the client reloads it (https, then http) until it gives up, then the unreachable sheet. */
    @Test
    fun aWebUiThatDoesNotLoadShowsTheUnreachableSheet() {
        val activity = toTheWebUi()
        val navController = host(activity).navController
        fun webViews(v: android.view.View): List<android.webkit.WebView> = when (v) {
            is android.webkit.WebView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        val webView = webViews(screen(activity)).single()
        val client = shadowOf(webView).webViewClient
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(device.baseUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        val unreachable = app.getString(R.string.connect_device_information_webui_unreachable_description_bottomsheet_title)
        repeat(10) {
            if (!shows(unreachable)) {
                client.onReceivedError(webView, request, error)
                client.onPageFinished(webView, device.baseUrl)
                idleDrawing(activity, 1_500) { shows(unreachable) }
            }
        }
        assertTrue(shows(unreachable))
    }
}
