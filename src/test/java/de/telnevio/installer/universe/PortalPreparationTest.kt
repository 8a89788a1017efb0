package de.telnevio.installer.universe

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.device.repository.ScannedDeviceRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/**
 * The portal registration's preparation, reached from its intro: it closes the device connection,
 * waits until the portal (the backend stand-in) answers and checks the scanned device's
 * pre-registration there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalPreparationTest {
    /**
     * A getter, so each access asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    /**
     * Set only by startTheRegistration; it stays null when a test fails before launching, so
     * tearDown must accept null.
     */
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheStandIns() {
        pointAtThePortal(device, backend)
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, "installer.mock.url"), device, backend)

    /**
     * Polls for at most 10 s of wall time, advancing the main looper 20 ms and sleeping 10 ms real
     * time per round so background requests can answer. Whether done turns true or the deadline
     * passes, 10 × 50 ms = 500 ms more of looper time follow to settle the screen. A timeout does
     * not fail the test here; the caller's assertion does.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun screen(activity: UniverseInstallationActivity) = drawnScreen(activity)

    @Test
    fun startingTheRegistrationChecksTheScannedDevicesPreRegistrationInThePortal() {
        // The plant data lets the intro's start go on. The pre-registration below lists
        // PIC-7/RID-7, the same codes startTheRegistration saves, so the check finds the device.
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-1", "automaticUpdateAvailable": true,
            "devices": [{"productIdentificationCode": "PIC-7", "registrationIdentifier": "RID-7"}]}]""")
        val activity = startTheRegistration()
        // pre-registered: the preparation goes on to the system name step with the automatic update flag
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemNameLocationFragment }
        assertEquals(R.id.eldeTorSystemNameLocationFragment, host(activity).navController.currentDestination?.id)
        // getBoolean yields false when the flag is absent, and a missing arguments bundle yields
        // null; either fails against true.
        assertEquals(true, host(activity).navController.currentBackStackEntry?.arguments?.getBoolean("isAutomaticUpdateAvailable"))

        // The body the app posted to the check path; `!!` ends the test with an exception if no
        // check was sent.
        val sent = backend.resource("commissioning/v1/pre-registrations/check")!!.asJsonObject
        // The failure message lists every request the backend saw, to show what was sent instead.
        assertEquals(backend.requests.toString(), "PIC-7", sent.getAsJsonArray("preRegistrationCheckDevices")[0].asJsonObject.get("productIdentificationCode").asString)
        assertEquals("RID-7", sent.getAsJsonArray("preRegistrationCheckDevices")[0].asJsonObject.get("registrationIdentifier").asString)
        saveScreen(activity, "portal-registration-preparation-next")
    }

    /** Commissioning's portal intro for the scanned device (PIC-7, RID-7), its "Start registration" tapped. */
    private fun startTheRegistration(): UniverseInstallationActivity {
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        // The scanned device must be saved before the intro opens so the preparation has
        // PIC-7/RID-7 to check. The cast throws if Koin binds CoreRepository to another type.
        runBlocking { (activity.get<CoreRepository>() as ScannedDeviceRepository).save("Inverter", "PIC-7", "RID-7", -1) }
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen)
        // Waiting for the intro destination first ensures the "Start registration" text is drawn
        // before clickText looks for it.
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorIntroFragment }
        clickText(listOf(screen(activity)), "Start registration")
        return activity
    }

    /** The portal knows no pre-registration of the device: the failure sheet, whose Close hides it; the step stays. */
    @Test
    fun theFailureSheetsCloseHidesIt() {
        // No pre-registration is put on the backend, so the check finds none for PIC-7/RID-7 and
        // the failure sheet appears.
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        val activity = startTheRegistration()
        val failed = app.getString(R.string.portal_registration_preparation_pre_registration_error_title)
        idleDrawing(activity) { shows(failed) }
        assertTrue(shows(failed))

        // The sheet sits in a window of its own, so its Close is looked up among all window roots,
        // not the screen.
        clickText(windowRoots(), app.getString(R.string.portal_registration_close))
        idleDrawing(activity) { !shows(failed) }
        assertTrue(!shows(failed))
        // Closing the sheet keeps the preparation as the current destination; no navigation
        // follows.
        assertEquals(R.id.eldeTorPreparationFragment, host(activity).navController.currentDestination?.id)
    }
}
