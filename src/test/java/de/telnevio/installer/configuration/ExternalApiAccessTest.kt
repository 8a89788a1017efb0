package de.telnevio.installer.configuration

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.device.hasFeature
import app.device2.GarvaVoRequestType
import app.featurerepository.FeatureRepository
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationFragment
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The grid management's external API access (EvreTro, GMS), opened from the system overview's grid management
 * item (its row sends DeviceSettingsRoute.EvreTroScreen, the overview's first action): it reads whether the cloud
 * controls the grid management from the device's gms-core twin and writes the installer's choice back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExternalApiAccessTest : OverviewScreenTest() {

    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1/properties"
    private val switchLabel = "Allow the cloud to control the grid management"

    @Before fun pointAtTheDevice() {
        pointAtTheGmsCoreTwin(connected = false)
    }

    private fun deviceTwin() = URL("${device.baseUrl}/$gmsCore").readText()
    private val view get() = host.childFragmentManager.primaryNavigationFragment?.view
    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
    /** What the screen shows (the installation's own Compose content hosts the fragment's). */
    private fun screenNodes() = view?.let { roots(it) }.orEmpty().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    private fun texts() = view?.let { composeTexts(it) }.orEmpty()
    private fun switchState() = screenNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == switchLabel } }
        ?.config?.getOrNull(SemanticsProperties.ToggleableState)

    /** The overview's external API access row showing [text]. */
    private fun overviewRowShows(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.TestTag) == "grid_management.external_api_access_subitem" &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
    }

    /** The installation, the route to the overview, then a tap on the overview's external API access row (else its first action). */
    private fun openFromTheOverview(tapTheRow: Boolean = true) {
        openTheOverview()
        if (tapTheRow) {
            until { overviewRowShows("Off") }
            assertTrue("the overview's item shows the device's setting", overviewRowShows("External API access") && overviewRowShows("Off"))
            saveScreen(screen!!.get(), "system_overview_grid_management")
            click("grid_management.external_api_access_subitem")
        } else ConfigurationActionHandler(host.childFragmentManager.primaryNavigationFragment as UniverseConfigurationFragment).onFirstActionTapped()
        until { host.navController.currentDestination?.id == R.id.evreTroFragment && switchState() != null }
        assertEquals(R.id.evreTroFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theOverviewsRowOpensTheCloudSwitchAndApplyWritesIt() {
        openFromTheOverview()
        assertEquals(texts().toString(), ToggleableState.Off, switchState())
        assertTrue(texts().toString(), "External API access" in texts())

        clickText(listOfNotNull(view), switchLabel)
        until { switchState() == ToggleableState.On }
        // the switch's track and thumb move with an animation: a few frames, then the picture
        repeat(5) { draw(); Semantics.idle() }
        saveScreen(screen!!.get(), "external_api_access")
        assertTrue("nothing is written before apply", device.requests.none { it.startsWith("PATCH") })

        clickText(listOfNotNull(view), "Apply")
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertTrue(deviceTwin(), "\"isSmaCloudEnabled\":true" in deviceTwin())
        // without an energy meter (the device offers no PCC meters) the grid management stays an open loop
        assertTrue(deviceTwin(), "\"loopType\":\"ModOpnCtl\"" in deviceTwin())
        assertEquals("back to the overview after saving", R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        until { overviewRowShows("On") }
        assertTrue("the overview shows the written setting", overviewRowShows("On"))
    }

    @Test
    fun aRefusedWriteShowsTheSheetAndTryingAgainWritesIt() {
        openFromTheOverview()
        device.refusesWrites = true
        clickText(listOfNotNull(view), switchLabel)
        until { switchState() == ToggleableState.On }
        clickText(listOfNotNull(view), "Apply")
        until { Semantics.shows("Setting not saved") }
        assertTrue(Semantics.shows("Setting not saved"))
        assertTrue(deviceTwin(), "\"isSmaCloudEnabled\":false" in deviceTwin())
        assertEquals("the screen stays", R.id.evreTroFragment, host.navController.currentDestination?.id)
        draw()
        saveScreen(screen!!.get(), "external_api_access_refused")

        device.refusesWrites = false
        Semantics.click("Try again")
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertTrue(deviceTwin(), "\"isSmaCloudEnabled\":true" in deviceTwin())
    }

    /** A device with PCC meters whose grid connection point uses one of them has an energy meter: the grid management becomes a closed loop. */
    @Test
    fun aDeviceWithAnEnergyMeterInUseIsWrittenAsAClosedLoop() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"gms-core":{"versions":[1]},"pcc-meters":{"versions":[2]}}}}""")
        device.put("api/dt/plants/Plant:1/components/plant/pcc-meters/v2/properties", """{"availableMeters":[
            {"componentId":"EnergyMeter:1","serialNumber":"1901","name":"Home meter","channelSets":[
                {"componentId":"EnergyMeter:1","intendedFunction":"feedIn"},{"componentId":"EnergyMeter:1","intendedFunction":"consumption"}]}],
            "gridFeedIn":{"channelSet":{"componentId":"EnergyMeter:1","intendedFunction":"feedIn"}},
            "gridConsumption":{"channelSet":{"componentId":"EnergyMeter:1","intendedFunction":"consumption"}}}""")
        openFromTheOverview()
        // the overview has read the device's features (what the write looks at)
        val features = GlobalContext.get().get<FeatureRepository>()
        until { runBlocking { features.supportedFeatures().first() }.hasFeature(FeatureType.PccMeters, GarvaVoRequestType.ComponentId.CurrentDevice) }
        clickText(listOfNotNull(view), switchLabel)
        until { switchState() == ToggleableState.On }
        clickText(listOfNotNull(view), "Apply")
        until { host.navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertTrue(device.requests.toString(), device.requests.any { it.startsWith("GET") && "pcc-meters/v2" in it })
        assertTrue(deviceTwin(), "\"isSmaCloudEnabled\":true" in deviceTwin())
        assertTrue(deviceTwin(), "\"loopType\":\"ModClsCtl\"" in deviceTwin())
    }
}
