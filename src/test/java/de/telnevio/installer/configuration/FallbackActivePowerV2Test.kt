/*
 * Checks that when the device lists the fallback feature only in version 2, the fallback use cases
 * read and write its v2 twin. Setup points the app at a local DeviceServer through a system
 * property, serves the supported features and the v2 properties and options, then refreshes the
 * feature repository so the use cases see version 2. The test reads the enriched configuration,
 * writes a limit through SetGarvaVoModeUseCase, and reads the twin back over HTTP. Teardown stops
 * Koin, clears the property and closes the server.
 */
package de.telnevio.installer.configuration

import app.apierror.Resource
import app.connection.DeviceAddress
import app.device2.GarvaVoRequestType
import app.featurerepository.FeatureRepository
import app.state.model.ModeState
import com.google.gson.JsonParser
import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.SetGarvaVoModeUseCase
import de.telnevio.stubs.device.DeviceServer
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
import java.net.URL

/**
 * The fallback use cases' other branch: a device offering the fallback twin in version 2 is read and written through
 * the v2 twin (`EldeTorRepository` = GmsGarvaVoRepositoryV2Impl), the v3 twin is not asked (no screen: the screen's
 * flow is FallbackActivePowerSettingsTest's, on a v3 device).
 */
@RunWith(RobolectricTestRunner::class)
class FallbackActivePowerV2Test {

    private val device = DeviceServer()
    /**
     * Kept without a version segment: reads append /v2/, and the last assertion looks for /v3/ in
     * the request paths.
     */
    private val fallback = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-channel-one-com-active-power-fallback"
    private val koin get() = GlobalContext.get()

    @Before fun pointAtTheDevice(): Unit = runBlocking {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"gms-channel-one-com-active-power-fallback":{"versions":[2]}}}}""")
        device.put("$fallback/v2/properties", """{"_twinState":{"state":"confirmed"},"fallbackMode":"UsStp","maxValueInPercent":0.0,"timeoutInSeconds":600}""")
        device.put("$fallback/v2/options", """{"properties":{"fallbackMode":{"enum":["UsStp","UsFlb"]},
            "maxValueInPercent":{"minimum":0.0,"maximum":100.0},"timeoutInSeconds":{"minimum":1,"maximum":3600}}}""")
        // Waits for the first non-Loading result, so the feature list is read before any use case
        // runs; the timeout fails setup instead of hanging.
        withTimeout(10_000) { koin.get<FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } }
        // JUnit needs a void @Before method; the trailing Unit keeps the runBlocking block's
        // result Unit.
        Unit
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    private fun twin() = JsonParser.parseString(URL("${device.baseUrl}/$fallback/v2/properties").readText()).asJsonObject

    @Test
    fun aVersion2DeviceIsReadAndWrittenThroughItsVersion2Twin() = runBlocking {
        val read = withTimeout(10_000) { koin.get<ObserveEnrichedGarvaVoConfigUseCase>().execute(true).first { it !is Resource.Loading } }
        assertTrue(read.toString(), read is Resource.Success)
        val config = read.value!!
        // The served "UsStp" mode comes back as SETPOINT, named "Keep the last values".
        assertEquals(GmsGarvaVoMode.SETPOINT, config.currentEnrichedMode?.mode)
        assertEquals("Keep the last values", config.currentEnrichedMode?.name)
        // The options' 0.0 to 100.0 and 1 to 3600 ranges come back as the whole numbers 0, 100, 1
        // and 3600.
        assertEquals(listOf(0, 100, 1, 3600), listOf(config.maxValueInPercentMin, config.maxValueInPercentMax, config.timeoutInSecondsMin, config.timeoutInSecondsMax))

        val written = withTimeout(10_000) {
            // A limit of 40 % and 300 s for the connected device should be written as mode "UsFlb"
            // with those values.
            koin.get<SetGarvaVoModeUseCase>().execute(mapOf(GarvaVoRequestType.ComponentId.CurrentDevice to ModeState.LimitSetting(40, 300)))
                .first { it !is Resource.Loading }
        }
        assertTrue(written.toString(), written is Resource.Success)
        assertEquals("UsFlb", twin()["fallbackMode"].asString)
        assertEquals(40.0, twin()["maxValueInPercent"].asDouble, 0.0)
        // Read as an int because the v2 twin serves the timeout as a whole number (600 before the
        // write).
        assertEquals(300, twin()["timeoutInSeconds"].asInt)
        assertTrue(device.requests.toString(), device.requests.none { "/v3/" in it })
    }
}
