package de.telnevio.installer.configuration

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.domain.reset.ResetRepository
import app.featurerepository.FeatureRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsEventHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsFragment
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.closeAsksFirst
import de.telnevio.installer.universe.nodes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingTypeId

/**
 * The grid code screen, reached by the route the system overview sends (GridSettingCodeSettingsScreen, its grid code
 * row: the overview's second action) through the installation's graph: it reads the device's grid settings (grid-settings/v1
 * on the device stand-in), the installer chooses a code from the device's list, and continue keeps the choice for the grid
 * type and phase screens; the phase screen writes the three to the device, then the system overview follows and shows them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridCodeSettingsTest : OverviewScreenTest() {

    private val koin get() = GlobalContext.get()

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]}}}}""")
        keepTheConnectedDevice()
    }

    private val properties = "api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/properties"

    /** The device's grid settings: its code DE-4105 and the codes it offers. */
    private fun serveGridSettings() {
        device.put(properties, """{"gridSetting":"DE-4105","gridType":"TN",
            "phaseAssignment":"L1","availableGridTypesForGridSettings":[{"gridSetting":"DE-4105","gridTypes":["TN","TT"]},
            {"gridSetting":"AT-TOR","gridTypes":["TT","IT"]}],"compatibleGridSettings":["DE-4105","AT-TOR"],"recommendedGridSetting":"DE-4105"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/options",
            """{"properties":{"gridSetting":{"enum":["DE-4105","AT-TOR"]},"phaseAssignment":{"enum":["L1","L2"]}}}""")
    }

    private val views get() = listOfNotNull(host.childFragmentManager.primaryNavigationFragment?.view)
    private fun texts() = views.flatMap { composeTexts(it) }

    /** The installation (the overview has read the device's features), then the route the overview sends. */
    private fun openGridCode() {
        Semantics.begin()
        runBlocking { withTimeout(10_000) { koin.get<FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } } }
        startTheInstallation()
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingCodeSettingsScreen)
    }

    /** The overview's row [tag] showing [text]. */
    private fun overviewRowShows(tag: String, text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.TestTag) == tag && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
    }

    /** The installation, the route to the overview, then a tap on the overview's grid code row (the device's code shown). */
    private fun openGridCodeFromTheOverview() {
        openTheOverview()
        until { overviewRowShows("grid_connection_rule.grid_setting_code_subitem", "VDE-AR-N 4105") }
        assertTrue("the overview's item shows the device's code and type", overviewRowShows("grid_connection_rule.grid_setting_code_subitem", "VDE-AR-N 4105") &&
            overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "TN system"))
        saveScreen(screen!!.get(), "system_overview_grid_settings")
        click("grid_connection_rule.grid_setting_code_subitem")
    }

    private fun stored() = runBlocking { withTimeoutOrNull(1_000) { koin.get<ResetRepository>().observeState(ComponentId.CurrentDevice).first() } }
    /** Whether the screen's row showing [text] is the selected one. */
    private fun selected(text: String) = ((views.single() as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config.getOrNull(SemanticsProperties.Selected)
    private fun storedType() = runBlocking { withTimeoutOrNull(1_000) { koin.get<ResetRepository>().observeSettings(ComponentId.CurrentDevice).first() } }

    @Test
    fun theChosenCodeIsKeptForTheDevice() {
        serveGridSettings()
        openGridCodeFromTheOverview()
        until { texts().any { "VDE-AR-N 4105" in it } }
        assertEquals(R.id.gridSettingCodeSettingsFragment, host.navController.currentDestination?.id)
        // the device named by its model, as the type and phase screens name it (not by its serial number)
        until { "Hybrid inverter 3-10 kW" in texts() }
        assertTrue("${texts()} ${device.requests}", "Hybrid inverter 3-10 kW" in texts())

        clickText(views, "Germany: VDE-AR-N 4105 (low voltage)")
        until { Semantics.shows("Austria: TOR Erzeuger") }
        Semantics.click("Austria: TOR Erzeuger")
        until { !Semantics.shows("Search grid code") && texts().any { "Austria: TOR Erzeuger" in it } }
        draw()
        saveScreen(screen!!.get(), "grid_code_settings")

        clickText(views, "Continue")
        until { stored() != null }
        assertEquals("AT-TOR", stored()?.value)
        assertTrue("the code screen writes nothing", device.requests.none { it.startsWith("PATCH") })

        // The grid type screen follows (GridSettingTypeRoute.GridSettingTypeScreen), offering AT-TOR's types only.
        until { host.navController.currentDestination?.id == R.id.gridSettingTypeSettingsFragment && texts().any { "IT system" in it } }
        assertEquals(R.id.gridSettingTypeSettingsFragment, host.navController.currentDestination?.id)
        assertTrue(texts().toString(), texts().any { "TT system" in it } && texts().none { "TN system" in it })
        // the device is named as on the phase screen (toUiImage: its model, not its serial number)
        assertTrue(texts().toString(), "Hybrid inverter 3-10 kW" in texts())
        clickText(views, "IT system")
        until { storedType() != null && selected("IT system") == true }
        assertEquals("IT", storedType()?.value)
        assertEquals(true to false, selected("IT system") to selected("TT system"))
        draw()
        saveScreen(screen!!.get(), "grid_type_settings")
        // Continue sends the phase screen's route (GridSettingPhaseRoute.GridSettingPhaseScreen): the device's phases.
        clickText(views, "Continue")
        choosePhaseL2AndContinue("grid_phase_settings")
        assertWrittenAndBackAtTheOverview()
        // the overview's item shows what the device took
        until { overviewRowShows("grid_connection_rule.grid_setting_code_subitem", "Austria: TOR Erzeuger") }
        assertTrue(overviewRowShows("grid_connection_rule.grid_setting_code_subitem", "Austria: TOR Erzeuger") &&
            overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "IT system") && overviewRowShows("grid_connection_rule.grid_setting_phase_subitem", "L2"))
    }

    /** The phase screen (its device row opened): choose L2, then continue writes code, type and phase. */
    private fun choosePhaseL2AndContinue(png: String?) {
        until { host.navController.currentDestination?.id == R.id.gridSettingPhaseSettingsFragment && "Serial number: 3001" in texts() }
        assertEquals(R.id.gridSettingPhaseSettingsFragment, host.navController.currentDestination?.id)
        clickText(views, "Hybrid inverter 3-10 kW")
        until { "Phase L2" in texts() }
        clickText(views, "Phase L2")
        until { selected("Phase L2") == true }
        assertEquals(true to false, selected("Phase L2") to selected("Phase L1"))
        draw()
        png?.let { saveScreen(screen!!.get(), it) }
        assertTrue("nothing written before continue", device.requests.none { it.startsWith("PATCH") })
        clickText(views, "Save and continue")
    }

    private fun deviceSettings() = URL("${device.baseUrl}/$properties").readText().replace(" ", "")

    /** Back at the overview once the device took code, type and phase; the installer's choices are dropped. */
    private fun assertWrittenAndBackAtTheOverview() {
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertTrue(deviceSettings(), listOf("\"gridSetting\":\"AT-TOR\"", "\"gridType\":\"IT\"", "\"phaseAssignment\":\"L2\"").all { it in deviceSettings() })
        assertEquals(R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        assertEquals(null to null, stored() to storedType())
    }

    @Test
    fun thePhaseScreenWritesTheChoicesAndARefusedWriteCanBeTriedAgain() {
        serveGridSettings()
        openGridCode()
        runBlocking {
            koin.get<ResetRepository>().saveStates(mapOf(ComponentId.CurrentDevice to GridSettingCodeId("AT-TOR"))).first { it !is Resource.Loading }
            koin.get<ResetRepository>().saveSettings(mapOf(ComponentId.CurrentDevice to GridSettingTypeId("IT"))).first { it !is Resource.Loading }
        }
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.GridSettingPhaseRoute.GridSettingPhaseScreen)
        device.refusesWrites = true
        choosePhaseL2AndContinue(null)
        until { "Grid settings not saved" in texts() }
        assertTrue(deviceSettings(), "\"phaseAssignment\":\"L1\"" in deviceSettings() && "\"gridSetting\":\"DE-4105\"" in deviceSettings())
        draw()
        saveScreen(screen!!.get(), "grid_phase_settings_refused")
        assertEquals("AT-TOR" to "IT", stored()?.value to storedType()?.value)

        device.refusesWrites = false
        clickText(views, "Try again")
        assertWrittenAndBackAtTheOverview()
    }

    /** The screen's rows whose title is [text] (one per device). */
    private fun rows(text: String) = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().firstOrNull()?.text == text }

    /** Chooses [text] for both devices. */
    private fun chooseForEach(text: String) {
        until { rows(text).size == 2 }
        rows(text).forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        until { rows(text).count { it.config.getOrNull(SemanticsProperties.Selected) == true } == 2 }
        assertEquals(2, rows(text).count { it.config.getOrNull(SemanticsProperties.Selected) == true })
    }

    private val inverter = "api/dt/plants/Plant:1/components/Inverter:2/grid-settings/v1/properties"

    /**
     * Two devices offer grid settings (both on DE-4105, TN, L1): the code, type and phase chosen for each on the screens are
     * written to both, and the overview shows them.
     */
    @Test
    fun twoDevicesTakeTheChosenCodeTypeAndPhase() {
        serveGridSettings()
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{
            "IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]},"devices":{"versions":[2]}}},
            "Inverter:2":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]}}}}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/devices/v2/properties", """{"_twinState":{"state":"confirmed"},
            "deviceLimits":{"current":1,"max":5},"drivers":{"modbusTcp":{"registeredDevices":[
                {"id":"Inverter:2","serialNumber":"3002","mainModel":"ST-6","model":"inverter","modelTagId":9403,"comState":"ok"}]}}}""")
        device.put(inverter, URL("${device.baseUrl}/$properties").readText())
        device.put(inverter.replace("properties", "options"), URL("${device.baseUrl}/${properties.replace("properties", "options")}").readText())
        openTheOverview()
        until { overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "TN system") }
        click("grid_connection_rule.grid_setting_code_subitem")
        repeat(2) {
            until { "String inverter 3-6 kW" in texts() && !Semantics.shows("Search grid code") }
            clickText(views, "Germany: VDE-AR-N 4105 (low voltage)")
            until { Semantics.shows("Austria: TOR Erzeuger") }
            Semantics.click("Austria: TOR Erzeuger")
        }
        until { !Semantics.shows("Search grid code") && texts().none { "Germany" in it } }
        clickText(views, "Continue")

        until { destination() == R.id.gridSettingTypeSettingsFragment && texts().count { it == "IT system" } == 2 }
        chooseForEach("IT system")
        clickText(views, "Continue")
        until { destination() == R.id.gridSettingPhaseSettingsFragment && "Serial number: 3001" in texts() }
        clickText(views, "Hybrid inverter 3-10 kW")
        clickText(views, "ST-6")
        chooseForEach("Phase L2")
        clickText(views, "Save and continue")
        assertWrittenAndBackAtTheOverview()
        val written = URL("${device.baseUrl}/$inverter").readText().replace(" ", "")
        assertTrue(written, listOf("\"gridSetting\":\"AT-TOR\"", "\"gridType\":\"IT\"", "\"phaseAssignment\":\"L2\"").all { it in written })
        until { overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "IT system") }
        assertTrue(overviewRowShows("grid_connection_rule.grid_setting_code_subitem", "Austria: TOR Erzeuger") &&
            overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "IT system") && overviewRowShows("grid_connection_rule.grid_setting_phase_subitem", "L2"))
    }

    /** The device's grid settings cannot be read: the sheet says so, and try again reads them (now served). */
    @Test
    fun aFailedReadShowsTheSheetAndTryAgainReadsAgain() {
        openGridCode()
        until { Semantics.shows("Grid settings not read") }
        assertTrue(texts().toString(), texts().none { "VDE-AR-N 4105" in it })

        serveGridSettings()
        Semantics.click("Try again")
        until { texts().any { "VDE-AR-N 4105" in it } }
        assertTrue(texts().toString(), texts().any { "VDE-AR-N 4105" in it } && !Semantics.shows("Grid settings not read"))
    }

    /**
     * The code screen over the overview (the route its code row sends; the row is not drawn while the device's settings
     * cannot be read), the read fails: the sheet's cancel goes back to the overview (GridSettingUniverseTypeScreen).
     */
    @Test
    fun aFailedReadsCancelGoesBackToTheOverview() {
        openTheOverview()
        runBlocking { withTimeout(10_000) { koin.get<FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } } }
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingCodeSettingsScreen)
        until { Semantics.shows("Grid settings not read") }
        assertEquals(R.id.gridSettingCodeSettingsFragment, host.navController.currentDestination?.id)

        Semantics.click("Cancel")
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        assertTrue("the code screen is left", runCatching { host.navController.getBackStackEntry(R.id.gridSettingCodeSettingsFragment) }.isFailure)
    }

    /**
     * The overview's grid type row opens the type screen (DeviceSettingsRoute.GridSettingTypeSettingsScreen) with the device's
     * code's types; its back to the overview (the sheet handler's primary, GridSettingPhaseUniverseScreen) leaves it.
     */
    @Test
    fun theOverviewsTypeRowOpensTheTypeScreenAndItsBackToTheOverviewLeavesIt() {
        serveGridSettings()
        openTheOverview()
        until { overviewRowShows("grid_connection_rule.grid_setting_type_subitem", "TN system") }
        click("grid_connection_rule.grid_setting_type_subitem")
        until { host.navController.currentDestination?.id == R.id.gridSettingTypeSettingsFragment && texts().any { "TT system" in it } }
        assertEquals(R.id.gridSettingTypeSettingsFragment, host.navController.currentDestination?.id)
        assertTrue(texts().toString(), texts().any { "TN system" in it } && texts().none { "IT system" in it })

        GridSettingTypeSettingsEventHandler(host.childFragmentManager.primaryNavigationFragment as GridSettingTypeSettingsFragment).onPrimary()
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        assertTrue("the type screen is left", runCatching { host.navController.getBackStackEntry(R.id.gridSettingTypeSettingsFragment) }.isFailure)
    }

    /** The top bar's close asks whether to close the installation: the installation's close sheet shows. */
    @Test
    fun closeAsksWhetherToCloseTheInstallation() {
        serveGridSettings()
        openGridCode()
        until { texts().any { "VDE-AR-N 4105" in it } }
        assertTrue(closeAsksFirst(screen!!.get(), "top_app_bar.close"))
    }

    /**
     * Started from another screen (the rule screen, after its write), back asks first: the choices would be
     * lost; stay keeps the screen, leave goes back to the rule screen.
     */
    @Test
    fun backAfterTheRuleAsksBeforeTheChoicesAreLost() {
        serveGridSettings()
        device.put("api/dt/plants/Plant:1/components/plant/grid-connection-rule/v1/properties",
            """{"prisaTixRulesGroupedBySearchId":[{"searchId":"DE","prisaTixRules":[{"tagName":"DE-A"}]}],"selectedPrisaTixRule":"DE-A"}""")
        openTheOverview()
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.PrisaTixRuleSettingsScreen)
        until { host.navController.currentDestination?.id == R.id.prisaTixRuleSettingsFragment && "DE-A" in texts() }
        clickText(views, "Next")
        until { overviewRowShows("grid_setting_code_settings.device_config_item", "VDE-AR-N 4105") }
        val title = RuntimeEnvironment.getApplication().getString(R.string.grid_phase_data_lost_title)

        click("top_app_bar.back")
        until { Semantics.shows(title) }
        assertTrue(Semantics.shows(title))
        Semantics.click("Stay")
        until { !Semantics.shows(title) }
        assertEquals(R.id.gridSettingCodeSettingsFragment, host.navController.currentDestination?.id)

        click("top_app_bar.back")
        until { Semantics.shows(title) }
        Semantics.click("Leave")
        until { host.navController.currentDestination?.id == R.id.prisaTixRuleSettingsFragment }
        assertEquals(R.id.prisaTixRuleSettingsFragment, host.navController.currentDestination?.id)
    }
}
