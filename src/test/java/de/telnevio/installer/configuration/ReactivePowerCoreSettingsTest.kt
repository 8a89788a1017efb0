package de.telnevio.installer.configuration

import com.google.gson.JsonParser
import de.telnevio.installer.R
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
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
 * The grid management's reactive power when gms-core offers reactive power modes, opened from the system overview's
 * reactive power row (its row sends DeviceSettingsRoute.ReactivePowerCoreSettingsScreen with gms-core's enriched
 * reactive power configuration): it shows the device's mode and writes the installer's mode to the gms-core twin.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivePowerCoreSettingsTest : OverviewScreenTest() {

    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1"
    private val off = "Reactive power control switched off"
    private val qu = "Reactive power as a function of grid voltage Q(U)"

    @Before fun pointAtTheDevice() {
        // the reactive power modes gms-core offers
        pointAtTheGmsCoreTwin(reactivePowerModes = """["Off","VArCtlW","VArCtlVol","PFCtlW","PFCtlVol"]""")
    }

    private fun mode() = JsonParser.parseString(URL("${device.baseUrl}/$gmsCore/properties").readText()).asJsonObject
        .getAsJsonObject("reactivePowerSettings")["reactivePowerModeGridOperatorFeedIn"].asString

    /** The installation, the route to the overview, a tap on its reactive power row; the device's mode shown; Q(U) picked. */
    private fun openFromTheOverviewAndPickQU() {
        openTheOverview()
        until { tagShown("grid_management.reactive_power_subitem") }
        assertTrue("the overview shows the device's mode", shows(off))
        click("grid_management.reactive_power_subitem")

        until { destination() == R.id.reactivePowerCoreSettingsFragment && tagShown("reactive_power_settings.mode_selection_button") }
        assertEquals(R.id.reactivePowerCoreSettingsFragment, destination())
        assertTrue("the screen shows the device's mode", shows(off))

        click("reactive_power_settings.mode_selection_button")
        until { shows(qu) }
        Semantics.click(qu)
        until { !tagShown("reactive_power_settings.select_reactive_power_mode_element_0_item") && shows(qu) }
        assertTrue("the picked mode is shown", shows(qu))
    }

    @Test
    fun theOverviewsRowOpensTheDevicesModeAndApplyWritesThePickedMode() {
        openFromTheOverviewAndPickQU()
        draw()
        saveScreen(screen!!.get(), "reactive_power_core_settings")
        assertTrue("nothing is written before apply", device.requests.none { it.startsWith("PATCH") })

        click("reactive_power_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        assertEquals("VArCtlVol", mode())
        assertEquals("Inverter", JsonParser.parseString(URL("${device.baseUrl}/$gmsCore/properties").readText()).asJsonObject
            .getAsJsonObject("reactivePowerSettings")["locationOfReactivePowerMode"]?.asString)
        until { tagShown("grid_management.reactive_power_subitem") && shows(qu) }
        assertTrue("the overview shows the written mode", shows(qu))
    }

    /** When gms-core offers no reactive power mode, the overview's row shows the meta twin's configuration. */
    @Test
    fun withoutGmsCoreModesTheRowShowsTheMetaTwinsMode() {
        offer(""""gms-reactive-power-meta":{"versions":[2]}""")
        offerReactivePowerModes("[]")
        val meta = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-reactive-power-meta/v2"
        device.put("$meta/properties", """{"_twinState":{"state":"confirmed"},"feedIn":{"mode":"VArCtlVol"}}""")
        device.put("$meta/options", """{"properties":{"feedIn":{"properties":{"mode":{"enum":["Off","VArCtlVol"]}}}}}""")
        openTheOverview()
        until { tagShown("grid_management.reactive_power_subitem") }
        assertTrue("the meta twin's mode, not gms-core's Off", shows(qu))
        assertTrue(!shows(off))
    }

    /** A refused write shows the failure sheet and keeps the screen; nothing changes on the device. */
    @Test
    fun aRefusedWriteShowsTheFailureSheet() {
        openFromTheOverviewAndPickQU()
        device.refusesWrites = true
        click("reactive_power_settings.apply_button")
        until { tagShown("reactive_power_settings.bottom_sheet_set_reactive_power_failed") }
        assertTrue(tagShown("reactive_power_settings.bottom_sheet_set_reactive_power_failed"))
        assertTrue(shows("Setting not saved"))
        assertEquals("the screen stays", R.id.reactivePowerCoreSettingsFragment, destination())
        assertEquals("Off", mode())
    }
}
