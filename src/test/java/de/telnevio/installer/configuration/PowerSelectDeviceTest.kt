package de.telnevio.installer.configuration

import app.apierror.Resource
import app.connection.DeviceAddress
import app.device2.GarvaVoRequestType.ComponentId
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.repository.PowerSelectRepository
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
import powerselect.PowerClass
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions
import java.net.URL

/**
 * The devices' power class (power select, the power class screens' data): the device's digital twin
 * (power-select/v2 of the device stand-in) through DeviceInstallationModule's PowerSelectRepository.
 */
@RunWith(RobolectricTestRunner::class)
class PowerSelectDeviceTest {

    private val device = DeviceServer()
    private val properties = "api/dt/plants/Plant:1/components/IGULD:SELF/power-select/v2/properties"
    private val own = ComponentId.CurrentDevice

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put(properties, """{"activeModel":"STP-10"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/power-select/v2/options",
            """{"properties":{"activeModel":{"enum":["STP-8","STP-10","STP-12"]}}}""")
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    private fun <T> kotlinx.coroutines.flow.Flow<Resource<T>>.result() = runBlocking { withTimeout(10_000) { first { it !is Resource.Loading } } }

    @Test
    fun aChosenPowerClassIsWrittenToTheDeviceAndARefusedOneChangesNothing() {
        val powerSelect = GlobalContext.get().get<PowerSelectRepository>()
        assertEquals(PowerSelectConfiguration(PowerClass("STP-10")), powerSelect.observePowerClass(own, false).result().value)
        val offered = ObservePowerSelectOptionsUseCase(powerSelect).execute(arrayListOf(own), false).result()
        assertEquals(PowerSelectOptions(listOf("STP-8", "STP-10", "STP-12").map(::PowerClass)), offered.value!!.getValue(own))

        device.refusesWrites = true
        val refused = powerSelect.setPowerClass("STP-12", own).result()
        assertTrue(refused.toString(), refused is Resource.Error)
        assertTrue("\"activeModel\":\"STP-10\"" in URL("${device.baseUrl}/$properties").readText())

        device.refusesWrites = false
        assertTrue(powerSelect.setPowerClass("STP-12", own).result() is Resource.Success)
        assertTrue("\"activeModel\":\"STP-12\"" in URL("${device.baseUrl}/$properties").readText())
        assertTrue(device.requests.toString(), device.requests.any { "/task-status/" in it })
        // the class written is what the installation now reads, without asking the device again
        assertEquals(PowerClass("STP-12"), powerSelect.observePowerClass(own, false).result().value!!.powerClass)
    }
}
