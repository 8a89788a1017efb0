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
 * The reactive power mode with a value, constant cos φ, on the core screen (opened from the system overview's reactive
 * power row): the power factor twin's (v2) value shown, a power factor out of its range refused on Apply, a valid one
 * with the other excitation written to the power factor twin, then the mode to gms-core.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivePowerParamsTest : OverviewScreenTest() {

    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1"
    private val powerFactor = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-power-factor-constant-mode/v2/properties"
    private val absQ = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-reactive-power-constant-in-percent-mode/v2/properties"
    private val constCosPhi = "Constant displacement factor cos φ"
    private val field = "reactive_power_settings.const_cos_phi_input_text_field"

    @Before fun pointAtTheDevice() {
        pointAtTheGmsCoreTwin(""""gms-power-factor-constant-mode":{"versions":[2]},"gms-reactive-power-constant-in-percent-mode":{"versions":[2]}""",
            reactivePowerModes = """["Off","VArCtlVol","PFCnst","VArCnstNom"]""")
        device.put(powerFactor, """{"_twinState":{"state":"confirmed"},"feedIn":{"excitation":"OvExt","powerFactor":0.95}}""")
        device.put(absQ, """{"_twinState":{"state":"confirmed"},"feedIn":10.0}""")
    }

    private fun twin(path: String) = JsonParser.parseString(URL("${device.baseUrl}/$path").readText()).asJsonObject
    private fun mode() = twin("$gmsCore/properties").getAsJsonObject("reactivePowerSettings")["reactivePowerModeGridOperatorFeedIn"].asString

    /** The installation, the route to the overview, a tap on its reactive power row, the mode [label] picked. */
    private fun openTheCoreScreenAndPick(label: String) {
        openTheOverview()
        until { tagShown("grid_management.reactive_power_subitem") }
        click("grid_management.reactive_power_subitem")
        until { destination() == R.id.reactivePowerCoreSettingsFragment && tagShown("reactive_power_settings.mode_selection_button") }
        click("reactive_power_settings.mode_selection_button")
        until { shows(label) }
        Semantics.click(label)
    }

    @Test
    fun aPowerFactorOutOfRangeIsRefusedAndAValidOneIsWrittenBeforeTheMode() {
        // constant cos φ picked: its input shows the power factor twin's value
        openTheCoreScreenAndPick(constCosPhi)
        until { tagShown(field) && fieldShows("0.95") }
        assertTrue("the twin's power factor is shown", fieldShows("0.95"))

        // out of the range 0.9 .. 1.0: refused on Apply, nothing written
        type(field, "0.8")
        click("reactive_power_settings.apply_button")
        until { shows("Enter a value from 0.9 to 1.0.") }
        assertTrue("the field shows the range", shows("Enter a value from 0.9 to 1.0."))
        assertTrue("nothing is written", device.requests.none { it.startsWith("PATCH") })
        assertEquals(R.id.reactivePowerCoreSettingsFragment, destination())

        // a valid one, underexcited: the power factor twin first, then gms-core's mode
        type(field, "0,92")
        click("reactive_power_settings.const_cos_phi_excitation_Underexcited_radio_button")
        until { fieldShows("0.92") }
        draw()
        saveScreen(screen!!.get(), "reactive_power_params_const_cos_phi")
        click("reactive_power_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        val feedIn = twin(powerFactor).getAsJsonObject("feedIn")
        assertEquals(0.92, feedIn["powerFactor"].asDouble, 0.0)
        assertEquals("UnExt", feedIn["excitation"].asString)
        assertEquals("PFCnst", mode())
        val patches = device.requests.filter { it.startsWith("PATCH") }
        assertEquals("the power factor, then the mode", listOf("PATCH /$powerFactor", "PATCH /$gmsCore/properties"), patches)
    }

    /** Abs Q: a percent above 100 refused on Apply, 30 written to the abs Q twin, then VArCnstNom to gms-core. */
    @Test
    fun absQTakesAWholePercentUpTo100() {
        openTheCoreScreenAndPick("Absolute reactive power")
        val percent = "reactive_power_settings.abs_q_input_text_field"
        until { tagShown(percent) && fieldShows("10") }
        assertTrue("the twin's percent is shown", fieldShows("10"))

        type(percent, "150")
        click("reactive_power_settings.apply_button")
        until { shows("Enter a whole number within the range.") }
        assertTrue(shows("Enter a whole number within the range."))
        assertTrue("nothing is written", device.requests.none { it.startsWith("PATCH") })

        type(percent, "30")
        until { fieldShows("30") }
        click("reactive_power_settings.apply_button")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, destination())
        assertEquals(30, twin(absQ)["feedIn"].asInt)
        assertEquals("VArCnstNom", mode())
        assertEquals("the percent, then the mode", listOf("PATCH /$absQ", "PATCH /$gmsCore/properties"),
            device.requests.filter { it.startsWith("PATCH") })
    }
}
