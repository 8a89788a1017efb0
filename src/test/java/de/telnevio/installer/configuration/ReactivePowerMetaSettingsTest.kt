package de.telnevio.installer.configuration

import com.google.gson.JsonParser
import de.telnevio.installer.R
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.fieldShows
import de.telnevio.installer.universe.type
import de.telnevio.installer.universe.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The grid management's reactive power through the meta twin (gms-reactive-power-meta v2), opened from the system
 * overview's reactive power row of a device whose gms-core offers no reactive power modes (the row then sends
 * DeviceSettingsRoute.ReactivePowerMetaSettingsScreen with the meta configuration): it shows the device's mode and
 * writes the installer's mode to the meta twin.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivePowerMetaSettingsTest : OverviewScreenTest() {

    private val meta = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-reactive-power-meta/v2"
    private val powerFactor = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-power-factor-constant-mode/v2/properties"

    @Before fun pointAtTheDevice() {
        // gms-core offers no reactive power mode (the overview's row then shows the meta twin's)
        pointAtTheGmsCoreTwin(""""gms-reactive-power-meta":{"versions":[2]},"gms-power-factor-constant-mode":{"versions":[2]}""", reactivePowerModes = "[]")
        // the device's reactive power follows its active power, Q(P); it offers off, Q(U), Q(P) and constant cos φ
        device.put("$meta/properties", """{"_twinState":{"state":"confirmed"},"feedIn":{"mode":"VArCtlW"}}""")
        device.put("$meta/options", """{"properties":{"feedIn":{"properties":{"mode":{"enum":["Off","VArCtlVol","VArCtlW","PFCnst"]}}}}}""")
        device.put(powerFactor, """{"_twinState":{"state":"confirmed"},"feedIn":{"excitation":"OvExt","powerFactor":0.95}}""")
    }

    private fun twinMode() = JsonParser.parseString(URL("${device.baseUrl}/$meta/properties").readText()).asJsonObject["feedIn"].asJsonObject["mode"].asString

    /** The installation, the route to the overview, a tap on its reactive power row; the device's mode shown. */
    private fun openFromTheOverview() {
        openTheOverview()
        until { tagShown("grid_management.reactive_power_subitem") }
        assertTrue("the overview shows the device's mode", shows("Reactive power as a function of active power Q(P)"))
        click("grid_management.reactive_power_subitem")

        until { destination() == R.id.reactivePowerMetaSettingsFragment && tagShown("reactive_power_settings.mode_selection_button") }
        assertEquals(R.id.reactivePowerMetaSettingsFragment, destination())
        assertTrue(shows("Reactive power as a function of active power Q(P)"))
    }

    /** Q(U) chosen in the mode sheet (the second of the device's modes). */
    private fun chooseQU() {
        click("reactive_power_settings.mode_selection_button")
        until { tagShown("reactive_power_settings.select_reactive_power_mode_element_1_item") }
        click("reactive_power_settings.select_reactive_power_mode_element_1_item")
        until { !tagShown("reactive_power_settings.select_reactive_power_mode_element_1_item") && shows("Reactive power as a function of grid voltage Q(U)") }
    }

    @Test
    fun theOverviewsRowOpensTheDevicesModeAndApplyWritesTheChosenMode() {
        openFromTheOverview()
        chooseQU()
        draw()
        saveScreen(screen!!.get(), "reactive_power_meta_settings")
        assertTrue("nothing is written before apply", device.requests.none { it.startsWith("PATCH") })

        click("reactive_power_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        assertEquals("VArCtlVol", twinMode())
        until { shows("Reactive power as a function of grid voltage Q(U)") }
        assertTrue("the overview shows the written mode", shows("Reactive power as a function of grid voltage Q(U)"))
    }

    /** Constant cos φ: its value is written to the power factor twin first, the meta twin's mode after it. */
    @Test
    fun constantCosPhiWritesThePowerFactorThenTheMode() {
        openFromTheOverview()
        click("reactive_power_settings.mode_selection_button")
        until { shows("Constant displacement factor cos φ") }
        Semantics.click("Constant displacement factor cos φ")
        until { tagShown("reactive_power_settings.const_cos_phi_input_text_field") && fieldShows("0.95") }
        type("reactive_power_settings.const_cos_phi_input_text_field", "0.92")
        until { fieldShows("0.92") }
        click("reactive_power_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals(0.92, JsonParser.parseString(URL("${device.baseUrl}/$powerFactor").readText()).asJsonObject["feedIn"].asJsonObject["powerFactor"].asDouble, 0.0)
        assertEquals("PFCnst", twinMode())
        assertEquals("the power factor, then the mode", listOf("PATCH /$powerFactor", "PATCH /$meta/properties"),
            device.requests.filter { it.startsWith("PATCH") })
    }

    /** A refused write shows the screen's failure sheet and keeps the screen; trying again writes it and goes back. */
    @Test
    fun aRefusedWriteShowsTheSheetAndTryingAgainWritesIt() {
        openFromTheOverview()
        chooseQU()
        device.refusesWrites = true
        click("reactive_power_settings.apply_button")
        until { tagShown("reactive_power_settings.bottom_sheet_set_reactive_power_failed") }
        assertTrue(shows("The device did not take the reactive power mode. Try again."))
        assertEquals("the screen stays", R.id.reactivePowerMetaSettingsFragment, destination())
        assertEquals("VArCtlW", twinMode())

        device.refusesWrites = false
        Semantics.click("Try again")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals("VArCtlVol", twinMode())
    }
}
