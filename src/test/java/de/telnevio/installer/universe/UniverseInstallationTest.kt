package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.connection.state.ConnectionState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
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

/**
 * Job 19: the home menu's commissioning entry opens the device installation activity with the
 * commissioning mode (the intent of app.home.click.CommissioningClickListener); the activity hosts
 * the universe graph, whose init screen sends the first route for the mode, and ScreenNavigator
 * moves the NavHostFragment to the first screen. The device is the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseInstallationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Let the frame that Compose's shared UI dispatcher still waits for run, so that later tests' Compose content gets frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    /** As the home menu's listeners build it: the activity class and the mode extra. */
    private fun start(mode: UniverseCommissioningMode): UniverseInstallationActivity {
        val intent = Intent(app, UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", mode)
        controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        return controller!!.get()
    }

    private fun host(activity: UniverseInstallationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment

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
    private fun screen(activity: UniverseInstallationActivity): android.view.View {
        val root = activity.window.decorView
        repeat(3) {
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        return host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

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

        val connection = activity.get<DeviceConnection>()
        idleUntil { connection.connectionState.value is ConnectionState.Connected }
        assertEquals(listOf("GET /api/v1/system/status"), device.requests)
        assertEquals(ConnectionState.Connected.INSTANCE, connection.connectionState.value)
        saveScreen(activity, "universe-19-precommissioning-connected")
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
}
