package de.telnevio.installer.configuration

import app.device.repository.ClusterTypeRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import de.telnevio.installer.saveScreen
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.universe.nodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The system overview of the device configuration, reached by the route a view model sends
 * (UniverseConfigurationScreen) through the installation's graph: it lists the settings the device
 * offers (its supported features on the device stand-in) with their values, and an item opens its
 * settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseConfigurationOverviewTest : OverviewScreenTest() {

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/afci/v2/properties", """{"afciEnabled":true,"manualRestart":"Off"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/rapid-shutdown/v2/properties", """{"operationMode":"FstShtdownSma"}""")
        device.put("api/dt/plants/Plant:1/components/plant/energy-management/v2/properties",
            """{"isWelbeDexEnabled":true,"selectedProfileId":"p1","profiles":[{"id":"p1","name":"Self-consumption"}]}""")
    }

    /** The device offers AFCI, rapid shutdown and energy management. */
    private fun offerFeatures() = device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"afci":{"versions":[2]},"rapid-shutdown":{"versions":[2]},"energy-management":{"versions":[2]}}}}""")

    private val view get() = host.childFragmentManager.primaryNavigationFragment?.view
    private fun texts() = view?.let { composeTexts(it) }.orEmpty()

    @Test
    fun theOverviewListsTheDevicesSettingsAndOpensTheEnergyManagement() {
        offerFeatures()
        openTheOverview()
        until { texts().any { "Energy management" in it } && texts().any { "Hybrid inverter 3-10 kW" in it } }
        assertTrue("the top bar shows the device's name", texts().any { "Hybrid inverter 3-10 kW" in it })
        assertEquals(R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        for (text in listOf("Safety functions", "Arc-fault circuit interrupter", "Rapid shutdown", "Energy management", "On")) {
            assertTrue("$text in ${texts()}", texts().any { text in it })
        }
        assertTrue("the AFCI row shows the device's AFCI on", rowShows("Arc-fault circuit interrupter", "On"))
        draw()
        saveScreen(screen!!.get(), "system_overview")
        // a sub-device's overview has its own title
        runBlocking { GlobalContext.get().get<ClusterTypeRepository>().saveClusterType(ClusterType.SUB_DEVICE) }
        until { texts().any { "Device overview" in it } }
        assertTrue(texts().toString(), texts().any { "Device overview" in it })

        clickText(listOfNotNull(view), "Automatic energy management")
        until { host.navController.currentDestination?.id == R.id.welbeDexSettingsFragment }
        assertEquals(R.id.welbeDexSettingsFragment, host.navController.currentDestination?.id)
        assertEquals(true, host.navController.currentBackStackEntry?.arguments?.getBoolean("isEnergyMeterAvailable"))
    }

    /**
     * The routes sent by number reach their screens: the active power method (ActivePowerMethodScreen), back to the
     * overview (GridSettingOverviewScreen), the portal registration's owner overview (EldeTorOverviewScreen).
     */
    @Test
    fun theRoutesSentByNumberReachTheirScreens() {
        openTheOverview()
        for ((route, destination) in listOf(
            UniverseNavigationRoute.ActivePowerMethodRoute.ActivePowerMethodScreen to R.id.activePowerMethodSettingsFragment,
            UniverseNavigationRoute.GridSettingOverviewRoute.GridSettingOverviewScreen to R.id.universeConfigurationFragment,
            UniverseNavigationRoute.EldeTorOverviewRoute.EldeTorOverviewScreen(false) to R.id.eldeTorSystemOwnerOverviewFragment,
        )) {
            GlobalContext.get().get<ScreenNavigator2>().showScreen(route)
            until { destination() == destination }
            assertEquals(route.toString(), destination, destination())
        }
    }

    /** The overview's row showing [label] and [value] (an item's sub-item). */
    private fun rowShows(label: String, value: String) =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } == listOf(label, value) }

    /** Whether the opened screen's row whose texts start with [text] is the selected one. */
    private fun selected(text: String) = nodes()
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }.startsWith(text) && SemanticsProperties.Selected in n.config }
        .config[SemanticsProperties.Selected]

    /** The safety functions' AFCI row opens the AFCI settings with the device's setting (manual restart) chosen. */
    @Test
    fun theAfciRowOpensTheAfciSettingsWithTheDevicesSetting() {
        offerFeatures()
        openTheOverview()
        until { rowShows("Arc-fault circuit interrupter", "On") }
        clickText(listOfNotNull(view), "Arc-fault circuit interrupter")
        until { destination() == R.id.afciSettingsFragment && texts().any { "Automatic restart, limited" in it } }
        assertEquals(R.id.afciSettingsFragment, destination())
        assertEquals(true, selected("Manual restart"))
    }

    /** The safety functions' rapid shutdown row opens the rapid shutdown settings with the device's mode (SunSpec shutdown) on its row and chosen. */
    @Test
    fun theRapidShutdownRowOpensItsSettingsWithTheDevicesMode() {
        offerFeatures()
        openTheOverview()
        until { rowShows("Rapid shutdown", "SunSpec shutdown") }
        assertTrue("the row shows the mode's title", rowShows("Rapid shutdown", "SunSpec shutdown"))
        clickText(listOfNotNull(view), "Rapid shutdown")
        until { destination() == R.id.norroRenSettingsFragment && texts().any { "Operation mode" in it } }
        assertEquals(R.id.norroRenSettingsFragment, destination())
        assertEquals(true, selected("SunSpec shutdown"))
    }

    /** The device's features cannot be read: the sheet says so, and reload reads them (now served) again; continue opens the guide. */
    @Test
    fun aFailedReadShowsTheSheetAndReloadReadsAgain() {
        openTheOverview()
        until { texts().any { "Settings could not be read" in it } }
        assertTrue(texts().toString(), texts().none { "Safety functions" in it })
        draw()
        saveScreen(screen!!.get(), "system_overview_read_failed")

        offerFeatures()
        clickText(listOfNotNull(view), "Reload")
        until { texts().any { "Safety functions" in it } }
        assertTrue(texts().toString(), texts().any { "Safety functions" in it } && texts().none { "Settings could not be read" in it })

        // continue: the guide at the settings step
        clickText(listOfNotNull(view), RuntimeEnvironment.getApplication().getString(R.string.universe_config_continue))
        until { host.navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, host.navController.currentDestination?.id)
        assertEquals(CommissioningStep.Third, host.navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
    }
}
