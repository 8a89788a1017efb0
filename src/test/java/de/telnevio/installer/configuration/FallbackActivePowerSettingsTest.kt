package de.telnevio.installer.configuration

import com.google.gson.JsonParser
import de.telnevio.installer.R
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.fieldShows
import de.telnevio.installer.universe.shows
import de.telnevio.installer.universe.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The grid management's fallback active power (GarvaVo), opened from the system overview's fallback row (its row sends
 * DeviceSettingsRoute.GarvaVoSettingsScreen with the device's fallback configuration): it shows the device's fallback
 * mode from the fallback twin (v3) and writes the installer's mode and values back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FallbackActivePowerSettingsTest : OverviewScreenTest() {

    private val fallback = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-channel-one-com-active-power-fallback/v3"

    @Before fun pointAtTheDevice() {
        pointAtTheGmsCoreTwin(""""gms-channel-one-com-active-power-fallback":{"versions":[3]}""")
        // the device keeps its last values when the grid management is lost
        device.put("$fallback/properties", """{"_twinState":{"state":"confirmed"},"fallbackMode":"UsStp","maxValueInPercent":0.0,"timeoutInSeconds":600.0}""")
        device.put("$fallback/options", """{"properties":{"fallbackMode":{"enum":["UsStp","UsFlb"]},
            "maxValueInPercent":{"minimum":0.0,"maximum":100.0},"timeoutInSeconds":{"minimum":1.0,"maximum":3600.0}}}""")
    }

    private fun twin() = JsonParser.parseString(URL("${device.baseUrl}/$fallback/properties").readText()).asJsonObject

    /** The installation, the route to the overview, a tap on its fallback row; the device's mode shown. */
    private fun openFromTheOverview() {
        openTheOverview()
        until { tagShown("grid_management.garva_vo_subitem") }
        assertTrue("the overview shows the device's mode", shows("Keep the last values"))
        click("grid_management.garva_vo_subitem")

        until { destination() == R.id.garvaVoSettingsFragment && tagShown("active_power_fallback_settings.keep_values_hint") }
        assertEquals(R.id.garvaVoSettingsFragment, destination())
        assertTrue(shows("Keep the last values"))
    }

    /** The fallback limit chosen in the mode selection, [maxValue] and [timeout] typed. */
    private fun chooseTheLimit(maxValue: String, timeout: String) {
        click("active_power_fallback_settings.method_selection_button")
        until { tagShown("active_power_fallback_settings.bottom_sheet_item_1") }
        click("active_power_fallback_settings.bottom_sheet_item_1")
        until { tagShown("active_power_fallback_settings.fallback_max_value_text_field") && fieldShows("600") }
        type("active_power_fallback_settings.fallback_max_value_text_field", maxValue)
        type("active_power_fallback_settings.timeout_text_field", timeout)
        until { fieldShows(maxValue) && fieldShows(timeout) }
    }

    @Test
    fun theOverviewsRowOpensTheDevicesModeAndApplyWritesTheChosenLimit() {
        openFromTheOverview()
        chooseTheLimit("40", "300")
        draw()
        saveScreen(screen!!.get(), "fallback_active_power_settings")
        assertTrue("nothing is written before apply", device.requests.none { it.startsWith("PATCH") })

        click("active_power_fallback_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        val written = twin()
        assertEquals("UsFlb", written["fallbackMode"].asString)
        assertEquals(40.0, written["maxValueInPercent"].asDouble, 0.0)
        assertEquals(300.0, written["timeoutInSeconds"].asDouble, 0.0)
        until { shows("Fallback limit") }
        assertTrue("the overview shows the written mode", shows("Fallback limit"))
    }

    /** A maximum value and a timeout outside the device's ranges are not written: the fields show the ranges, the screen stays. */
    @Test
    fun aValueOutsideTheDevicesRangeIsNotWritten() {
        openFromTheOverview()
        chooseTheLimit("150", "4000")
        click("active_power_fallback_settings.apply_button")
        until { shows("Enter a value from 0 to 100.") && shows("Enter a value from 1 to 3600.") }
        assertTrue(shows("Enter a value from 0 to 100."))
        assertTrue(shows("Enter a value from 1 to 3600."))
        assertEquals(R.id.garvaVoSettingsFragment, destination())
        assertTrue(device.requests.toString(), device.requests.none { it.startsWith("PATCH") })
    }

    /** A refused write shows the screen's failure sheet and keeps the screen; trying again writes it and goes back. */
    @Test
    fun aRefusedWriteShowsTheSheetAndTryingAgainWritesIt() {
        openFromTheOverview()
        chooseTheLimit("40", "300")
        device.refusesWrites = true
        // the view model takes a submit only once its parameters (the devices offering the fallback) are read, and the
        // screen does not show when that is: tapped again until the write reaches the device
        repeat(10) {
            if (device.requests.none { it.startsWith("PATCH") }) click("active_power_fallback_settings.apply_button")
            until { tagShown("active_power_fallback_settings.set_current_device_failure") }
        }
        assertTrue(shows("The fallback behaviour could not be saved on the device."))
        assertEquals("the screen stays", R.id.garvaVoSettingsFragment, destination())
        assertEquals("UsStp", twin()["fallbackMode"].asString)

        device.refusesWrites = false
        Semantics.click("Try again")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals("UsFlb", twin()["fallbackMode"].asString)
    }

    /** Another inverter of the plant offering the fallback refuses the write the connected one takes: the sheet names it. */
    @Test
    fun aSubDeviceThatRefusesTheWriteIsNamedInTheSheet() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{
            "IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"gms-core":{"versions":[1]},"devices":{"versions":[2]},
                "gms-channel-one-com-active-power-fallback":{"versions":[3]}}},
            "Inverter:2":{"_twinState":{"state":"confirmed"},"features":{"gms-channel-one-com-active-power-fallback":{"versions":[3]}}}}""")
        // Inverter:2 has no fallback twin here: its write is not found
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/devices/v2/properties", """{"_twinState":{"state":"confirmed"},
            "deviceLimits":{"current":1,"max":5},"drivers":{"modbusTcp":{"registeredDevices":[
                {"id":"Inverter:2","serialNumber":"3002","mainModel":"ST-6","model":"ST-6","modelTagId":9403,"comState":"ok"}]}}}""")
        openFromTheOverview()
        chooseTheLimit("40", "300")
        repeat(10) {
            if (device.requests.none { it.startsWith("PATCH") }) click("active_power_fallback_settings.apply_button")
            until { tagShown("active_power_fallback_settings.set_single_sub_device_failure") }
        }
        assertTrue(shows("The fallback behaviour could not be saved on ST-6."))
        assertEquals("the connected inverter took it", "UsFlb", twin()["fallbackMode"].asString)
    }
}
