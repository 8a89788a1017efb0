package de.telnevio.installer.universe

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.connection.DeviceAddress
import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.contrast
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import de.telnevio.stubs.device.DeviceServer.SelftestSubtest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.time.Duration

/**
 * The self-test: the home menu's self-test entry opens the installation in the Selftest mode, the
 * connection assistance connects to the scanned device, and the route to the self-test
 * (DeviceInitializationRoute.SelftestScreen) opens SelftestFragment. Its start button has the device
 * (the stand-in) run its self-test; the card shows the device's result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelftestTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private val selftest = "api/dt/plants/Plant:1/components/IGULD:SELF/selftest/v2/properties"
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        pointAt(device, backend, """{"supported_devices": {"supportedDevicesByType": {"lynx": [9401]}}}""")
        device.put(selftest, """{"startSelfTest":false,"selfTest":{"selfTestStatus":"Init"}}""")
        device.putSelftestSubtest(SelftestSubtest("Overvoltage 59.S1", "V", 253.0, 252.1, 2.9))
        device.putSelftestSubtest(SelftestSubtest("Underfrequency 81<.S1", "Hz", 49.5, 49.49, 0.1))
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /** From the home menu's self-test entry to the self-test screen, over the connection to the scanned device. */
    private fun openSelftest(): UniverseInstallationActivity {
        controller = launchInstallation(UniverseCommissioningMode.Selftest)
        val activity = controller!!.get()
        idleUntil { screen(activity) != null }
        // from here frames only as the test advances the clock: the assistance's endless spinner would otherwise advance it itself
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        scanTheDevice(activity)
        idleUntil { activity.get<DeviceConnection>().connectionState.value is ConnectionState.Connected }
        // the route the connection overview sends for the self-test
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceInitializationRoute.SelftestScreen)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.selftestFragment }
        assertEquals(R.id.selftestFragment, host(activity).navController.currentDestination?.id)
        idleUntil { texts(activity).contains(app.getString(R.string.selftest_selftest_status_none)) }
        return activity
    }

    @Test
    fun theDeviceRunsItsSelftestAndTheScreenShowsItsResult() {
        val activity = openSelftest()
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.selftest_chip_start)))
        saveScreen(activity, "universe-19-selftest")

        clickText(listOf(screen(activity)!!), app.getString(R.string.selftest_chip_start))
        idleUntil { texts(activity).contains(app.getString(R.string.selftest_selftest_status_result)) }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.selftest_selftest_status_result)))
        assertTrue(device.requests.contains("PATCH /$selftest"))
        // the device ran both subtests: the overvoltage trip within 5 % of its norm, the underfrequency one too
        val result = URL("${device.baseUrl}/$selftest").readText()
        assertTrue(result, result.contains("\"selfTestStatus\":\"Done\"") && result.contains("\"startSelfTest\":false"))
        assertEquals(2, Regex("EVTSLFTSTGOOD").findAll(result).count())
        // the card says when the device ran it
        val lastRun = app.getString(R.string.selftest_chip_state_last_run, "")
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith(lastRun) && it.length > lastRun.length })
        saveScreen(activity, "universe-19-selftest-result")

        // the result's report (written to the app's files, opened in a PDF viewer) is not followed here: after the
        // whole suite's earlier Compose screens its LaunchedEffect gets no frame under Robolectric
    }

    @Test
    fun aDeviceThatRefusesTheRunShowsTheSelftestFailed() {
        val activity = openSelftest()
        device.refusesWrites = true
        clickText(listOf(screen(activity)!!), app.getString(R.string.selftest_chip_start))
        idleUntil { texts(activity).contains(app.getString(R.string.selftest_selftest_status_error)) }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.selftest_selftest_status_error)))
        assertTrue(texts(activity).contains(app.getString(R.string.selftest_status_error_retry)))
        assertTrue(URL("${device.baseUrl}/$selftest").readText().contains("\"selfTestStatus\":\"Init\""))
        saveScreen(activity, "universe-19-selftest-refused")
        // the failure readable on the card (the palette's error red: 3.8 to 1 on its grey)
        val failed = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.selftest_selftest_status_error) } }
        assertTrue(contrast(failed, activity.window.decorView, failed.boundsInWindow.left.toInt() - 4, failed.boundsInWindow.center.y.toInt()) >= 3.0)
    }
}
