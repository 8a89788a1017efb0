package de.telnevio.installer.configuration

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.R
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.node
import de.telnevio.installer.universe.nodes
import de.telnevio.installer.universe.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/**
 * The energy meter settings, opened from the system overview's energy meter item (the route its sixth
 * action, ConfigurationActionHandler.onSixthActionTapped, sends): the meters of the device's pcc-meters/v2 twin,
 * the one the grid connection point uses chosen; another one chosen is written to the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeterSettingsTest : OverviewScreenTest() {

    private val meters = "api/dt/plants/Plant:1/components/plant/pcc-meters/v2/properties"

    /**
     * Each meter offers a feedIn and a consumption channel set under its own id; the grid entries
     * pick from these.
     */
    private fun channelSets(id: String) = """[{"componentId":"$id","intendedFunction":"feedIn"},{"componentId":"$id","intendedFunction":"consumption"}]"""

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"pcc-meters":{"versions":[2]}}}}""")
        // Both grid entries use EnergyMeter:1, so row 0 ("Home meter", serial 1901) starts
        // selected.
        device.put(meters, """{"availableMeters":[
            {"componentId":"EnergyMeter:1","serialNumber":"1901","name":"Home meter","channelSets":${channelSets("EnergyMeter:1")}},
            {"componentId":"EnergyMeter:2","serialNumber":"1902","name":"Grid meter","channelSets":${channelSets("EnergyMeter:2")}}],
            "gridFeedIn":{"channelSet":{"componentId":"EnergyMeter:1","intendedFunction":"feedIn"}},
            "gridConsumption":{"channelSet":{"componentId":"EnergyMeter:1","intendedFunction":"consumption"}}}""")
    }

    /**
     * Null if the row has no Selected property, which makes the true/false assertions fail.
     */
    private fun selected(row: Int) = node("meter_settings.energy_meter_list_element_$row").config.getOrNull(SemanticsProperties.Selected)
    /** What the overview's energy meter item shows. */
    private fun overviewItemShows(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.TestTag) == "universe_configuration.sub_item" &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
    }
    private fun deviceMeters() = URL("${device.baseUrl}/$meters").readText()
    /**
     * Matched as text, so both grid entries must appear in exactly this compact form for true.
     */
    private fun pointsAt(id: String) = deviceMeters().let {
        "\"gridFeedIn\":{\"channelSet\":{\"componentId\":\"$id\",\"intendedFunction\":\"feedIn\"}}" in it &&
            "\"gridConsumption\":{\"channelSet\":{\"componentId\":\"$id\",\"intendedFunction\":\"consumption\"}}" in it
    }

    /** Writes the screen with its sheet's window over it to target/screens/[name].png. */
    private fun saveWithSheet(name: String) {
        val root = screen!!.get().window.decorView
        // The sheet is the last window root other than the activity's that has been laid out
        // (width above zero).
        val sheet = windowRoots().last { it !== root && it.width > 0 }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Aligns the sheet to the bottom: with a root height of 2000 and a sheet height of 800,
        // the sheet is drawn from y = 1200.
        canvas.translate(0f, (root.height - sheet.height).toFloat())
        sheet.draw(canvas)
        File("target/screens/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The installation, the route to the overview, then the overview's energy meter item (its sixth action). */
    private fun openMeterSettings() {
        openTheOverview()
        // Serial 1901 on the item shows that the meter data has loaded.
        until { destination() == R.id.universeConfigurationFragment && overviewItemShows("Serial number: 1901") }
        assertTrue("the overview's item shows the meter in use", overviewItemShows("Energy meter") && overviewItemShows("Serial number: 1901"))
        click("universe_configuration.sub_item")
        until { destination() == R.id.meterSettingsFragment && shows("Grid meter") }
        assertEquals(R.id.meterSettingsFragment, destination())
    }

    /** Chooses the device's second meter and taps the bottom bar's button. */
    private fun chooseTheGridMeterAndSave() {
        click("meter_settings.energy_meter_list_element_1")
        // Single choice: selecting row 1 clears row 0.
        assertEquals(true, selected(1))
        assertEquals(false, selected(0))
        click("meter_settings.bottom_bar_button")
    }

    @Test
    fun theChosenMeterIsWrittenToTheDevice() {
        openMeterSettings()
        // the meter the grid connection point uses is the chosen one
        assertTrue(shows("Home meter") && shows("Serial number: 1902"))
        assertEquals(true, selected(0))
        assertEquals(false, selected(1))
        assertEquals(listOf("Save settings"), node("meter_settings.bottom_bar_button").config.getOrNull(SemanticsProperties.Text)?.map { it.text })
        // Only selection happens on screen; no PATCH before saving.
        assertTrue("nothing is written before saving", device.requests.none { it.startsWith("PATCH") })

        chooseTheGridMeterAndSave()
        saveScreen(screen!!.get(), "meter_settings")
        // Waits for the device write, the return to the overview and the item's refresh together.
        until { pointsAt("EnergyMeter:2") && destination() == R.id.universeConfigurationFragment && overviewItemShows("Serial number: 1902") }
        assertTrue(deviceMeters(), pointsAt("EnergyMeter:2"))
        assertEquals("back at the overview", R.id.universeConfigurationFragment, destination())
        assertTrue("the overview shows the written meter", overviewItemShows("Serial number: 1902"))
    }

    @Test
    fun aRefusedWriteShowsTheSheetAndTryingAgainWritesTheMeter() {
        openMeterSettings()
        // Set before saving, so the first write is refused.
        device.refusesWrites = true
        chooseTheGridMeterAndSave()
        until { shows("Energy meter not saved") }
        assertTrue(shows("The device did not accept the energy meter"))
        // The refusal leaves the device and the screen unchanged.
        assertTrue(deviceMeters(), pointsAt("EnergyMeter:1"))
        assertEquals(R.id.meterSettingsFragment, destination())
        saveWithSheet("meter_settings_refused")

        device.refusesWrites = false
        // Finds the sheet's "Try again" by its text and clickability, then invokes it directly.
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Try again" } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        until { pointsAt("EnergyMeter:2") && destination() == R.id.universeConfigurationFragment }
        assertTrue(deviceMeters(), pointsAt("EnergyMeter:2"))
        assertEquals(R.id.universeConfigurationFragment, destination())
    }
}
