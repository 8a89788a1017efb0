/*
 * Writes a watt-limit method through the SetActivePowerMethodUseCase taken from Koin's global
 * context, then reads the device's twins back over plain HTTP to check what landed. Each test
 * first gives the app the DeviceServer's base URL through a system property and seeds three twins:
 * gms-core with all method flags off in open loop, the percent twin at 100 and the watts twin at
 * 10000. The seeds differ from every expected value, so each assertion can only pass through the
 * write. Tear-down stops Koin, clears the property and closes the server.
 */
package de.telnevio.installer.configuration

import app.apierror.Resource
import app.connection.DeviceAddress
import app.export.ExportLimit
import com.google.gson.JsonParser
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.method.SetActivePowerMethodUseCase
import de.telnevio.stubs.device.DeviceServer
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The active power method's write of a limit in watts (SetActivePowerMethodUseCase from DeviceInstallationModule,
 * as the method screen's view model gets it; ActivePowerMethodSettingsTest writes a percent limit through the
 * screen): the method's flags in the device's gms-core twin and its value in the watts (v1) twin, each through a
 * device task.
 */
@RunWith(RobolectricTestRunner::class)
class ActivePowerMethodWriteTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and
     * request log.
     */
    private val device = DeviceServer()
    /**
     * Twin paths relative to the server's base URL; the percent twin is seeded but nothing is
     * asserted on it.
     */
    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1/properties"
    private val percent = "api/dt/plants/Plant:1/components/plant/gms-active-power-constant-in-percent-mode/v2/properties"
    private val watts = "api/dt/plants/Plant:1/components/plant/gms-active-power-constant-in-watts-mode/v1/properties"

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put(gmsCore, """{"_twinState":{"state":"confirmed"},
            "activePowerSettings":{"isConstantPercentModeEnabled":false,"isConstantWattModeEnabled":false,"isPhaseWiseZeroExportEnabled":false,
                "isSmaCloudEnabled":false,"loopType":"ModOpnCtl"},
            "generalSettings":{"plantPowerRatingWatt":10000.0,"plantPowerRatingWattProposal":10000.0},
            "reactivePowerSettings":{"reactivePowerModeGridOperatorFeedIn":"Off"}}""")
        device.put(percent, """{"_twinState":{"state":"confirmed"},"activePowerSetpoint":100.0}""")
        // Starts at 10000, so reading 4500 afterwards shows the watt write reached the device.
        device.put(watts, """{"_twinState":{"state":"confirmed"},"activePowerSetpoint":10000}""")
    }

    @After fun tearDown() {
        // Stops the global Koin context so it does not outlive this test.
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    /**
     * first skips Loading emissions and returns the first Success or error; withTimeout throws if
     * none arrives within 10 s.
     */
    private fun write(method: ExportLimit, closedLoop: Boolean) = runBlocking {
        withTimeout(10_000) {
            GlobalContext.get().get<SetActivePowerMethodUseCase>().invoke(method, closedLoop).first { it !is Resource.Loading }
        }
    }

    /**
     * A fresh GET each call, so assertions see what the server holds now, not what the app cached.
     */
    private fun twin(path: String) = JsonParser.parseString(URL("${device.baseUrl}/$path").readText()).asJsonObject
    /**
     * The three flags in fixed order: percent, watt, phase-wise zero export.
     */
    private fun flags() = twin(gmsCore).getAsJsonObject("activePowerSettings").let { settings ->
        listOf("isConstantPercentModeEnabled", "isConstantWattModeEnabled", "isPhaseWiseZeroExportEnabled").map { settings[it].asBoolean }
    }

    @Test
    fun theChosenMethodAndItsValueReachTheDevice() {
        // With this setting the test expects each task-status URL to be requested exactly twice.
        device.taskRunsFor = 1
        val wattResult = write(ExportLimit.Watt(4500.9), closedLoop = true)

        assertTrue(wattResult.toString(), wattResult is Resource.Success)
        // 4500.9 is stored as 4500: the fraction is dropped, not rounded up to 4501.
        assertEquals("4500", twin(watts)["activePowerSetpoint"].asString)
        assertEquals(listOf(false, true, false), flags())
        // closedLoop = true turns the seeded "ModOpnCtl" into "ModClsCtl".
        assertEquals("ModClsCtl", twin(gmsCore).getAsJsonObject("activePowerSettings")["loopType"].asString)
        // Two twins, each written through a task that is polled twice, give 2 × 2 = 4 task-status
        // requests.
        assertTrue(device.requests.toString(), device.requests.count { "/task-status/" in it } >= 4)
        // each task is followed past its running answer to its end
        assertTrue(device.requests.toString(), device.requests.filter { "/task-status/" in it }.groupingBy { it }.eachCount().values.all { it == 2 })
    }
}
