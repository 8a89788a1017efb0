/*
 * Tests the use case that lists the devices offering a feature, run against a local DeviceServer
 * whose URL is published as a system property. Setup serves three components' supported features
 * and the device's own info, stores the matching core identity, and waits until the feature
 * refresh settles. Each test then takes the use case's first settled Resource. Teardown stops
 * Koin, clears the property and closes the server, so every test starts from its own server and
 * context.
 */
package de.telnevio.installer.configuration

import app.apierror.Resource
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.featurerepository.FeatureRepository
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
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

/**
 * The devices the grid, GMS, system overview and portal screens offer for a feature
 * (ObserveDevicesForSupportedFeatureUseCase from DeviceInstallationModule, as their view models get it):
 * the device stand-in's supported features, its device list (devices/v2) and device info, named from
 * the firmware metadata file.
 */
@RunWith(RobolectricTestRunner::class)
class UniverseDevicesForFeatureTest {

    private val device = DeviceServer()
    private val koin get() = GlobalContext.get()

    @Before fun pointAtTheDevice(): Unit = runBlocking {
        // This is set before any repository call below, so their requests reach this server.
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        // Only IGULD:SELF and Inverter:2 offer grid-settings, and Inverter:3 offers afci alone.
        // IGULD:SELF also offers devices v2, the device list that the tests read or leave
        // unserved.
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{
            "IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]},"devices":{"versions":[2]}}},
            "Inverter:2":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]}}},
            "Inverter:3":{"_twinState":{"state":"confirmed"},"features":{"afci":{"versions":[2]}}}}""")
        // The serial 3001 and tag 9401 here match the identity saved to CoreRepository below.
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/device-info/v1/properties",
            """{"_twinState":{"state":"confirmed"},"model":"HY-10","serialNumber":"3001","modelTagId":9401}""")
        koin.get<CoreRepository>().save("3001", "PIC", "RID", 9401)
        // Waits at most 10 s for the refresh to leave Loading. On a timeout,
        // TimeoutCancellationException fails the setup instead of letting it hang.
        withTimeout(10_000) { koin.get<FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } }
        Unit
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    /**
     * Returns the use case's first non-Loading emission, or throws after 10 s.
     */
    private fun devicesFor(feature: FeatureType) = runBlocking {
        withTimeout(10_000) {
            koin.get<ObserveDevicesForSupportedFeatureUseCase>().execute(feature).first { it !is Resource.Loading }
        }
    }

    @Test
    fun theDevicesOfferingAFeatureAreListedWithTheirModelNames() {
        // Two registered devices, each with its own model tag. Only one of them offers the
        // asked-for feature.
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/devices/v2/properties", """{
            "_twinState":{"state":"confirmed"},"deviceLimits":{"current":2,"max":5},
            "drivers":{"modbusTcp":{"registeredDevices":[
                {"id":"Inverter:2","serialNumber":"3002","mainModel":"ST-6","model":"inverter","modelTagId":9403,"comState":"ok"},
                {"id":"Inverter:3","serialNumber":"3003","mainModel":"ST-15","model":"inverter","modelTagId":9404,"comState":"ok"}]}}}""")

        val devices = devicesFor(FeatureType.GridSettings)

        assertTrue(devices.toString(), devices is Resource.Success)
        val own = devices.value!!.filterIsInstance<DeviceItem.CurrentDevice>().single()
        assertEquals("3001", own.name)
        assertEquals("Hybrid inverter 3-10 kW", own.serialNumber)
        // Inverter:3 offers no grid settings
        val others = devices.value!!.filterIsInstance<DeviceItem.OtherDevice>()
        assertEquals(listOf(ComponentId.OtherDevice("Inverter:2")), others.map { it.id })
        assertEquals("String inverter 3-6 kW", others.single().device.displayName)
        assertEquals("3002", others.single().device.digitalTwinDevice.serialNumber)
    }

    /** A device list the device does not serve: an error that still lists the device itself. */
    @Test
    fun aDeviceListThatCannotBeReadGivesAnErrorWithTheDeviceItself() {
        // No devices/v2 properties are put in this test, so the device list cannot be read.
        val devices = devicesFor(FeatureType.GridSettings)

        assertTrue(devices.toString(), devices is Resource.Error)
        // The cast asserts that the single item is the current device: any other item type throws
        // ClassCastException.
        assertEquals(listOf("3001"), devices.value!!.map { (it as DeviceItem.CurrentDevice).name })
    }
}
