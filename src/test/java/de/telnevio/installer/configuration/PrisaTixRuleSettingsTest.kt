package de.telnevio.installer.configuration

import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.login.clickText
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import de.telnevio.installer.features.login.composeTexts
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The grid connection rule screen, opened from the system overview's grid connection rule item (its row sends
 * PrisaTixRuleSettingsScreen, the overview's third action) through the installation's graph: it reads the plant's grid
 * connection rules (grid-connection-rule/v1 on the device stand-in), the installer chooses one and continue writes it
 * to the device; the grid code screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrisaTixRuleSettingsTest : OverviewScreenTest() {

    private val koin get() = GlobalContext.get()
    private val properties = "api/dt/plants/Plant:1/components/plant/grid-connection-rule/v1/properties"

    /** The plant's rules per country and the rule set on the device (DE-A). */
    private fun serveRules() = device.put(properties, """{"prisaTixRulesGroupedBySearchId":[
        {"searchId":"DE","prisaTixRules":[{"tagName":"DE-A"},{"tagName":"DE-B"}]},
        {"searchId":"AT","prisaTixRules":[{"tagName":"AT-A"}]}],"selectedPrisaTixRule":"DE-A"}""")

    private val views get() = listOfNotNull(host.childFragmentManager.primaryNavigationFragment?.view)
    private fun texts() = views.flatMap { composeTexts(it) }
    /** Whether the screen's row showing [text] is the selected one (null while no row shows it). */
    private fun selected(text: String) = views.map { (it as ViewGroup).getChildAt(0) as RootForTest }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?.config?.getOrNull(SemanticsProperties.Selected)
    private fun deviceRule() = URL("${device.baseUrl}/$properties").readText().replace(" ", "")

    /** The overview's grid connection rule row showing [text]. */
    private fun overviewRuleShows(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.TestTag) == "grid_connection_rule.grid_connection_rule_subitem" &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
    }

    /** The installation, the route to the overview, then a tap on the overview's grid connection rule row. */
    private fun openFromTheOverview() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-connection-rule":{"versions":[1]}}}}""")
        openTheOverview()
        until { destination() == R.id.universeConfigurationFragment && overviewRuleShows("DE-A") }
        assertTrue("the overview's item shows the device's rule", overviewRuleShows("Grid connection rule") && overviewRuleShows("DE-A"))
        click("grid_connection_rule.grid_connection_rule_subitem")
    }

    /** The installation, then the route the overview's grid connection rule item sends. */
    private fun openRuleSettings() {
        keepTheConnectedDevice()
        startTheInstallation()
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.PrisaTixRuleSettingsScreen)
    }

    @Test
    fun theChosenRuleIsWrittenToTheDevice() {
        serveRules()
        openFromTheOverview()
        until { destination() == R.id.prisaTixRuleSettingsFragment && selected("DE-A") == true }
        assertEquals(R.id.prisaTixRuleSettingsFragment, destination())
        // No location known: all countries, every country's rules after "none", the device's rule selected.
        assertTrue(texts().toString(), listOf("All countries", "No grid connection rule", "DE-A", "DE-B", "AT-A").all { it in texts() })

        clickText(views, "DE-B")
        until { selected("DE-B") == true }
        assertEquals(true to false, selected("DE-B") to selected("DE-A"))
        draw()
        saveScreen(screen!!.get(), "grid_connection_rule_settings")
        assertTrue("nothing written before continue", device.requests.none { it.startsWith("PATCH") })

        clickText(views, "Next")
        // Written (the device's task followed and the rule read back), then the grid code screen.
        until { destination() == R.id.gridSettingCodeSettingsFragment }
        assertEquals(R.id.gridSettingCodeSettingsFragment, destination())
        assertTrue(deviceRule(), "\"selectedPrisaTixRule\":\"DE-B\"" in deviceRule())
        assertTrue(device.requests.toString(), device.requests.any { it == "PATCH /$properties" })
    }

    /** A write the device refuses shows the failure sheet and keeps the screen; try again writes it, the grid code screen follows. */
    @Test
    fun aRefusedWriteShowsTheSheetAndTryAgainWritesIt() {
        serveRules()
        openRuleSettings()
        until { destination() == R.id.prisaTixRuleSettingsFragment && selected("DE-A") == true }
        clickText(views, "DE-B")
        until { selected("DE-B") == true }
        device.refusesWrites = true
        clickText(views, "Next")
        until { tagShown("grid_connection_rule_settings.bottom_sheet_set_grid_connection_rule_failure") }
        assertTrue(tagShown("grid_connection_rule_settings.bottom_sheet_set_grid_connection_rule_failure"))
        assertEquals(R.id.prisaTixRuleSettingsFragment, destination())
        assertTrue(deviceRule(), "\"selectedPrisaTixRule\":\"DE-A\"" in deviceRule())

        device.refusesWrites = false
        Semantics.click("Try again")
        until { destination() == R.id.gridSettingCodeSettingsFragment }
        assertEquals(R.id.gridSettingCodeSettingsFragment, destination())
        assertTrue(deviceRule(), "\"selectedPrisaTixRule\":\"DE-B\"" in deviceRule())
    }

    /** The rules cannot be read: the sheet says so, and try again reads them (now served). */
    @Test
    fun aFailedReadShowsTheSheetAndTryAgainReadsAgain() {
        openRuleSettings()
        until { Semantics.shows("Grid connection rule not read") }
        assertTrue(Semantics.shows("Grid connection rule not read"))
        assertTrue(texts().toString(), "DE-A" !in texts())

        serveRules()
        Semantics.click("Try again")
        until { "DE-A" in texts() && !Semantics.shows("Grid connection rule not read") }
        assertTrue(texts().toString(), "DE-A" in texts() && !Semantics.shows("Grid connection rule not read"))
        assertEquals(R.id.prisaTixRuleSettingsFragment, destination())
    }

    /** No device offers grid settings: the screen's refresh of their settings has nothing to read and succeeds. */
    @Test
    fun aRefreshWithoutGridSettingDevicesSucceeds() {
        serveRules()
        openRuleSettings()
        until { destination() == R.id.prisaTixRuleSettingsFragment && selected("DE-A") == true }
        offer()
        val screen = host.childFragmentManager.primaryNavigationFragment as PrisaTixRuleSettingsFragment
        val refreshed = runBlocking { withTimeoutOrNull(5_000) { screen.viewModel.refreshGridSettingsFlow.first { it !is Resource.Loading } } }
        assertEquals(Resource.Success(emptySet<Any>()), refreshed)
    }
}
