package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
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
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.runBlocking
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
import java.net.URL
import java.time.Duration

/**
 * The grid connection rule screen, opened from the system overview's grid connection rule item (its row sends
 * PrisaTixRuleSettingsScreen, the overview's third action) through the installation's graph: it reads the plant's grid
 * connection rules (grid-connection-rule/v1 on the device stand-in), the installer chooses one and continue writes it
 * to the device; the grid code screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrisaTixRuleSettingsTest {

    private val device = DeviceServer()
    private var screen: ActivityController<UniverseInstallationActivity>? = null
    private val koin get() = GlobalContext.get()
    private val properties = "api/dt/plants/Plant:1/components/plant/grid-connection-rule/v1/properties"

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
    }

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
    }

    /** The plant's rules per country and the rule set on the device (DE-A). */
    private fun serveRules() = device.put(properties, """{"prisaTixRulesGroupedBySearchId":[
        {"searchId":"DE","prisaTixRules":[{"tagName":"DE-A"},{"tagName":"DE-B"}]},
        {"searchId":"AT","prisaTixRules":[{"tagName":"AT-A"}]}],"selectedPrisaTixRule":"DE-A"}""")

    private lateinit var host: NavHostFragment
    private val views get() = listOfNotNull(host.childFragmentManager.primaryNavigationFragment?.view)
    private fun texts() = views.flatMap { composeTexts(it) }
    private fun draw() = screen!!.get().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    private fun until(done: () -> Boolean) { repeat(150) { if (done()) return; draw(); Semantics.idle(); Thread.sleep(20) } }
    private fun destination() = host.navController.currentDestination?.id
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
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
        until { destination() == R.id.universeConfigurationFragment && overviewRuleShows("DE-A") }
        assertTrue("the overview's item shows the device's rule", overviewRuleShows("Grid connection rule") && overviewRuleShows("DE-A"))
        click("grid_connection_rule.grid_connection_rule_subitem")
    }

    /** The installation, then the route the overview's grid connection rule item sends. */
    private fun openRuleSettings() {
        Semantics.begin()
        runBlocking { koin.get<CoreRepository>().save("3001", "PIC", "RID", 9401) }
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        koin.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DeviceSettingsRoute.PrisaTixRuleSettingsScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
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
}
