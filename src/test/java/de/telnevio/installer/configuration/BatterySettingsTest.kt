package de.telnevio.installer.configuration

import app.apierror.Resource
import app.calnodor.BatteryRepositoryActions
import de.telnevio.installer.R
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.atomic.AtomicInteger

/**
 * The battery settings, opened from the system overview's battery item (the overview reached by the
 * route a view model sends): the battery of the device's batteries/v2 twin with its live values.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatterySettingsTest : OverviewScreenTest() {

    private val batteries = "api/dt/plants/Plant:1/components/IGULD:SELF/batteries/v2"

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"batteries":{"versions":[2]}}}}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/device-info/v1/properties",
            """{"_twinState":{"state":"confirmed"},"model":"HY-10","serialNumber":"3001","modelTagId":9401}""")
        device.put("$batteries/live-measurements", """{"devices":{"inlet-2":{"stateOfCharge":85.5,"stateOfHealth":97.0,"voltage":51.2}}}""")
    }

    private val view get() = host.childFragmentManager.primaryNavigationFragment?.view
    private fun texts() = view?.let { composeTexts(it) }.orEmpty()

    /** The installation of the scanned device, the overview's route, then the overview's battery item. */
    private fun openBatteryFromTheOverview(batteryShown: String) {
        keepTheConnectedDevice()
        openTheOverview()
        until { texts().any { batteryShown in it } }
        assertTrue(texts().toString(), texts().any { batteryShown in it })
        clickText(listOfNotNull(view), "Battery system")
        until { host.navController.currentDestination?.id == R.id.batterySettingsFragment }
        assertEquals(R.id.batterySettingsFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theOverviewsBatteryOpensItsSettingsWithTheDevicesValues() {
        device.put("$batteries/properties", """{"batteryList":{"batteries":{"inlet-2":{"battery":{"name":"Home battery",
            "serialNumber":"BAT-7731","manufacturer":"Voltra","model":"HV 10","capacity":10240,"connectionState":"Connected"}}}}}""")
        openBatteryFromTheOverview("Home battery")
        assertEquals("inlet-2", host.navController.currentBackStackEntry?.arguments?.getString("inletId"))
        until { texts().any { "85.5 %" in it } && texts().any { "Hybrid inverter 3-10 kW" in it } }
        // no sub-device (no cluster type chosen here): the device is shown as the system manager
        for (text in listOf("Hybrid inverter 3-10 kW", "System manager", "Serial number: 3001", "Home battery", "Serial number: BAT-7731", "10240 Wh", "Connected", "51.2 V", "85.5 %", "97 %")) {
            assertTrue("$text in ${texts()}", texts().any { text in it })
        }
        draw()
        saveScreen(screen!!.get(), "battery_settings")
        assertTrue(device.requests.toString(), "GET /$batteries/live-measurements" in device.requests)
    }

    /** A battery without serial number, model or maker is not listed: the item opens the screen without one, which says so. */
    @Test
    fun anIncompleteBatteryIsNotListedAndTheScreenSaysSo() {
        device.put("$batteries/properties", """{"batteryList":{"batteries":{"inlet-2":{"battery":{"name":"Home battery","capacity":10240}}}}}""")
        openBatteryFromTheOverview("Battery system")
        assertNull(host.navController.currentBackStackEntry?.arguments?.getString("inletId"))
        until { texts().any { "No battery could be read" in it } }
        assertTrue(texts().toString(), texts().any { "No battery could be read" in it } && texts().none { "Capacity" in it })
        draw()
        saveScreen(screen!!.get(), "battery_settings_none")
    }

    /** A second poll of a battery's live values (another visit of the screen) joins the running one: its answer reaches both. */
    @Test
    fun aSecondPollOfTheLiveValuesJoinsTheRunningOne() = runBlocking(Dispatchers.IO) {
        val repository = GlobalContext.get().get<BatteryRepositoryActions>()
        val firstAnswers = AtomicInteger()
        val first = launch { repository.pollBatteryLiveMeasurementData("inlet-2").collect { if (it is Resource.Success) firstAnswers.incrementAndGet() } }
        withTimeout(5_000) { while (firstAnswers.get() == 0) delay(10) }
        withTimeout(10_000) { repository.pollBatteryLiveMeasurementData("inlet-2").first { it is Resource.Success } }
        withTimeoutOrNull(1_000) { while (firstAnswers.get() < 2) delay(10) }
        first.cancel()
        assertEquals(2, firstAnswers.get())
    }
}
