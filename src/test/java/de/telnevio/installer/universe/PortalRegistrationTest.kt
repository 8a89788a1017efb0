package de.telnevio.installer.universe

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import plantinfo.PlantInfo
import plantrefresh.PlantInfoStore
import java.time.Duration

/**
 * The portal plant registration of the device installation: its intro, opened by the route the
 * guide's view model sends (EldeTorIntroRoute.EldeTorIntroScreen); starting the registration reads
 * the plant's data (DC input, peak power, time zone) from the device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalRegistrationTest {
    /**
     * A getter, so each access asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() { System.setProperty(DeviceAddress.PROPERTY, device.baseUrl) }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY), device)

    /**
     * Advances the main looper by times × 50 ms, 500 ms by default, without waiting on any
     * condition.
     */
    private fun idle(times: Int = 10) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Polls for at most 5 s of wall time, 20 ms of looper time and 10 ms of sleep per round, then
     * settles with idle(). A timeout leaves failing to the caller's assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        idle()
    }

    /** The installation as the home menu starts it, moved to the intro by the route its view models send. */
    private fun openIntro(): UniverseInstallationActivity {
        // The intro is checked after fixed idling rather than polling, so the route must be
        // handled within those 500 ms of looper time.
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        idle()
        val activity = controller!!.get()
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen)
        idle()
        assertEquals(R.id.eldeTorIntroFragment, host(activity).navController.currentDestination?.id)
        return activity
    }

    /** The view of the screen shown; the installation lays out the screens it hosts when it draws. */
    private fun screen(activity: UniverseInstallationActivity) = drawnScreen(activity)

    /** The texts of the screen and of its sheet (a window of its own). */
    private fun texts(activity: UniverseInstallationActivity): List<String> =
        composeTexts(screen(activity)) + windowRoots().flatMap { composeTexts(it) }

    @Test
    fun startingTheRegistrationReadsThePlantDataFromTheDevice() {
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        val activity = openIntro()
        assertTrue(texts(activity).toString(), texts(activity).contains("Register the plant in the portal"))
        saveScreen(activity, "portal-registration-intro")

        clickText(listOf(screen(activity)), "Start registration")
        val store = activity.get<PlantInfoStore>()
        // The store's value stays null until the read answers, so non-null marks its end.
        idleUntil { store.observePlantInfo().value != null }
        // The JSON gives dcPowerInputMax 10.5, peakPower 9.8 and timezone Europe/Berlin, hence
        // PlantInfo(10.5, 9.8, "Europe/Berlin"). The message lists the device's requests if it
        // differs.
        assertEquals(device.requests.toString(), PlantInfo(10.5, 9.8, "Europe/Berlin"), store.observePlantInfo().value)
        assertTrue(device.requests.toString(), device.requests.contains("GET /api/v1/plants/Plant:1"))
        // No failure sheet text may show after a successful read.
        assertTrue(texts(activity).none { it == "Plant data not loaded" })
    }

    @Test
    fun aPlantTheDeviceDoesNotKnowShowsTheFailureSheetAndRetryReadsItAgain() {
        val activity = openIntro()
        clickText(listOf(screen(activity)), "Start registration")
        idleUntil { texts(activity).contains("Plant data not loaded") }
        assertTrue(texts(activity).contains("Try again"))
        // The failed read leaves the store empty.
        assertNull(activity.get<PlantInfoStore>().observePlantInfo().value)
        saveScreen(activity, "portal-registration-intro-failed")

        // the device knows the plant now: the sheet's retry reads it
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 6.0, "peakPower": 5.5, "timezone": "Europe/Vienna"}""")
        // "Try again" sits on the sheet's own window, hence windowRoots.
        clickText(windowRoots(), "Try again")
        idleUntil { activity.get<PlantInfoStore>().observePlantInfo().value != null }
        assertEquals(PlantInfo(6.0, 5.5, "Europe/Vienna"), activity.get<PlantInfoStore>().observePlantInfo().value)
        // One GET from the first tap and one from the retry make 2, so the read runs exactly once
        // per attempt.
        assertEquals(2, device.requests.count { it == "GET /api/v1/plants/Plant:1" })
    }
}
