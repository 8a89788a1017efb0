package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.apierror.Resource
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.device2.GarvaVoRequestType.ComponentId
import app.domain.reset.ResetRepository
import app.featurerepository.FeatureRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The grid code screen, reached by the route the system overview sends (GridSettingCodeSettingsScreen) through
 * the installation's graph: it reads the device's grid settings (grid-settings/v1 on the device stand-in), the
 * installer chooses a code from the device's list, and continue keeps the choice for the grid type and phase
 * screens (the phase screen writes the three to the device).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridCodeSettingsTest {

    private val device = DeviceServer()
    private var screen: ActivityController<UniverseInstallationActivity>? = null
    private val koin get() = GlobalContext.get()

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"grid-settings":{"versions":[1]}}}}""")
    }

    /** The device's grid settings: its code DE-4105 and the codes it offers. */
    private fun serveGridSettings() {
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/properties", """{"gridSetting":"DE-4105","gridType":"TN",
            "phaseAssignment":"L1","availableGridTypesForGridSettings":[{"gridSetting":"DE-4105","gridTypes":["TN","TT"]},
            {"gridSetting":"AT-TOR","gridTypes":["TT","IT"]}],"compatibleGridSettings":["DE-4105","AT-TOR"],"recommendedGridSetting":"DE-4105"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/grid-settings/v1/options",
            """{"properties":{"gridSetting":{"enum":["DE-4105","AT-TOR"]},"phaseAssignment":{"enum":["L1","L2"]}}}""")
    }

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
    }

    private lateinit var host: NavHostFragment
    private val views get() = listOfNotNull(host.childFragmentManager.primaryNavigationFragment?.view)
    private fun texts() = views.flatMap { composeTexts(it) }
    private fun draw() = screen!!.get().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    private fun until(done: () -> Boolean) { repeat(150) { if (done()) return; draw(); Semantics.idle(); Thread.sleep(20) } }

    /** The installation (the overview has read the device's features), then the route the overview sends. */
    private fun openGridCode() {
        Semantics.begin()
        runBlocking {
            koin.get<CoreRepository>().save("3001", "PIC", "RID", 9401)
            withTimeout(10_000) { koin.get<FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingCodeSettingsScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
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
        openGridCode()
        until { texts().any { "VDE-AR-N 4105" in it } }
        assertEquals(R.id.gridSettingCodeSettingsFragment, host.navController.currentDestination?.id)
        assertTrue("${texts()} ${device.requests}", texts().any { "3001" in it })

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
        clickText(views, "IT system")
        until { storedType() != null && selected("IT system") == true }
        assertEquals("IT", storedType()?.value)
        assertEquals(true to false, selected("IT system") to selected("TT system"))
        draw()
        saveScreen(screen!!.get(), "grid_type_settings")
        // Continue sends the phase screen's route (GridSettingPhaseRoute.GridSettingPhaseScreen), not in the graph yet:
        // the screen stays, the choices stay kept, and nothing is written to the device.
        clickText(views, "Continue")
        until { false }
        assertEquals(R.id.gridSettingTypeSettingsFragment, host.navController.currentDestination?.id)
        assertEquals("AT-TOR" to "IT", stored()?.value to storedType()?.value)
        assertTrue("nothing written yet", device.requests.none { it.startsWith("PATCH") })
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
}
