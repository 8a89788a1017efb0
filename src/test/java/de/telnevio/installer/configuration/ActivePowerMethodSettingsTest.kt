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
 * The grid management's active power method, opened from the system overview's active power method row (its
 * row sends DeviceSettingsRoute.ActivePowerMethodSettingsScreen, the overview's seventh action): it shows the
 * device's method from the gms-core twin and writes the installer's method and value back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivePowerMethodSettingsTest : OverviewScreenTest() {

    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1/properties"
    private val percent = "api/dt/plants/Plant:1/components/plant/gms-active-power-constant-in-percent-mode/v2"
    private val watts = "api/dt/plants/Plant:1/components/plant/gms-active-power-constant-in-watts-mode/v1"

    @Before fun pointAtTheDevice() {
        // the device limits to a constant 4 kW of its 10 kW
        pointAtTheGmsCoreTwin(constantWattMode = true, connected = false)
        device.put("$percent/properties", """{"_twinState":{"state":"confirmed"},"activePowerSetpoint":100.0}""")
        device.put("$percent/options", """{"properties":{"activePowerSetpoint":{"minimum":0.0,"maximum":100.0}}}""")
        device.put("$watts/properties", """{"_twinState":{"state":"confirmed"},"activePowerSetpoint":4000}""")
        device.put("$watts/options", """{"properties":{"activePowerSetpoint":{"minimum":0,"maximum":10000}}}""")
    }

    private fun twin(path: String) = JsonParser.parseString(URL("${device.baseUrl}/$path").readText()).asJsonObject
    private fun flags() = twin(gmsCore).getAsJsonObject("activePowerSettings").let { settings ->
        listOf("isConstantPercentModeEnabled", "isConstantWattModeEnabled", "isPhaseWiseZeroExportEnabled").map { settings[it].asBoolean }
    }

    /** The installation, the route to the overview, a tap on its active power method row; the device's method shown. */
    private fun openFromTheOverview() {
        openTheOverview()
        until { tagShown("grid_management.active_power_method_subitem") }
        click("grid_management.active_power_method_subitem")

        // the device's method with its value in kW
        until { destination() == R.id.activePowerMethodSettingsFragment && tagShown("active_power_method_settings.constant_in_watt_method_text_field") }
        assertEquals(R.id.activePowerMethodSettingsFragment, destination())
        assertTrue(shows("Constant limitation in kW"))
        assertTrue("the device's 4000 W", fieldShows("4.0"))
    }

    /** Percent chosen in the method selection, [value] typed. */
    private fun choosePercent(value: String) {
        click("active_power_method_settings.method_selection_button")
        until { tagShown("active_power_method_settings.method_item_ConstantPercentMode") }
        click("active_power_method_settings.method_item_ConstantPercentMode")
        until { tagShown("active_power_method_settings.constant_in_percent_method_text_field") && fieldShows("100") }
        type("active_power_method_settings.constant_in_percent_method_text_field", value)
        until { fieldShows(value) }
    }

    @Test
    fun theOverviewsRowOpensTheDevicesMethodAndApplyWritesTheChosenOne() {
        openFromTheOverview()
        choosePercent("60")
        until { shows("6.00 kW") }
        draw()
        saveScreen(screen!!.get(), "active_power_method_settings")
        assertTrue("nothing is written before apply", device.requests.none { it.startsWith("PATCH") })

        click("active_power_method_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        assertEquals(60.0, twin("$percent/properties")["activePowerSetpoint"].asDouble, 0.0)
        assertEquals(listOf(true, false, false), flags())
        assertTrue("the watts twin is not written", device.requests.none { it == "PATCH /$watts/properties" })
        until { shows("Constant limitation in %") }
        assertTrue("the overview's row shows the written method", shows("Constant limitation in %") && !shows("Constant limitation in kW"))
    }

    /**
     * A value outside the device's range is not written: the field shows the error, the screen stays (kW, then percent);
     * one apply of a valid value then writes it.
     */
    @Test
    fun aValueOutsideTheDevicesRangeIsNotWrittenAndACorrectedOneIs() {
        openFromTheOverview()
        // 12 kW: above the watts twin's 10000 W
        type("active_power_method_settings.constant_in_watt_method_text_field", "12")
        until { fieldShows("12") }
        click("active_power_method_settings.apply_button")
        until { shows("The value is outside the range the device allows.") }
        assertTrue(shows("The value is outside the range the device allows."))
        assertTrue(device.requests.toString(), device.requests.none { it.startsWith("PATCH") })
        choosePercent("150")
        assertTrue("the percent field starts without the error", !shows("The value is outside the range the device allows."))
        click("active_power_method_settings.apply_button")
        until { shows("The value is outside the range the device allows.") }
        assertTrue(shows("The value is outside the range the device allows."))
        assertEquals(R.id.activePowerMethodSettingsFragment, destination())
        assertTrue(device.requests.toString(), device.requests.none { it.startsWith("PATCH") })

        type("active_power_method_settings.constant_in_percent_method_text_field", "60")
        until { fieldShows("60") }
        click("active_power_method_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals(60.0, twin("$percent/properties")["activePowerSetpoint"].asDouble, 0.0)
    }

    /** A refused write shows the failure sheet and keeps the screen; trying again writes it and goes back. */
    @Test
    fun aRefusedWriteShowsTheSheetAndTryingAgainWritesIt() {
        openFromTheOverview()
        choosePercent("60")
        device.refusesWrites = true
        click("active_power_method_settings.apply_button")
        until { tagShown("active_power_method_settings.bottom_sheet_set_active_power_method_failure") }
        assertTrue(shows("The settings could not be saved on the device."))
        assertEquals("the screen stays", R.id.activePowerMethodSettingsFragment, destination())
        assertEquals(listOf(false, true, false), flags())

        device.refusesWrites = false
        Semantics.click("Try again")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals(60.0, twin("$percent/properties")["activePowerSetpoint"].asDouble, 0.0)
        assertEquals(listOf(true, false, false), flags())
    }
}
