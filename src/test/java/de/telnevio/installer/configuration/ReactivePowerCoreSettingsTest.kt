package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationFragment
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.click
import de.telnevio.installer.universe.nodes
import de.telnevio.installer.universe.shows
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
 * The grid management's reactive power when gms-core offers reactive power modes, opened from the system overview's
 * reactive power row (its row sends DeviceSettingsRoute.ReactivePowerCoreSettingsScreen with gms-core's enriched
 * reactive power configuration): it shows the device's mode and writes the installer's mode to the gms-core twin.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivePowerCoreSettingsTest {

    private val device = DeviceServer()
    private var screen: ActivityController<UniverseInstallationActivity>? = null
    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1"
    private val off = "Reactive power control switched off"
    private val qu = "Reactive power as a function of grid voltage Q(U)"

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"gms-core":{"versions":[1]}}}}""")
        device.put("$gmsCore/properties", """{"_twinState":{"state":"confirmed"},
            "activePowerSettings":{"isConstantPercentModeEnabled":false,"isConstantWattModeEnabled":false,"isPhaseWiseZeroExportEnabled":false,
                "isSmaCloudEnabled":false,"loopType":"ModOpnCtl"},
            "generalSettings":{"plantPowerRatingWatt":10000.0,"plantPowerRatingWattProposal":10000.0},
            "reactivePowerSettings":{"reactivePowerModeGridOperatorFeedIn":"Off"}}""")
        // the reactive power modes gms-core offers
        device.put("$gmsCore/options", """{"properties":{"generalSettings":{"properties":{"plantPowerRatingWatt":{"minimum":0.0,"maximum":100000.0}}},
            "reactivePowerSettings":{"properties":{"reactivePowerModeGridOperatorFeedIn":{"enum":["Off","VArCtlW","VArCtlVol","PFCtlW","PFCtlVol"]}}}}}""")
        // the connected device (as the connection step keeps it): its model and serial number
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/device-info/v1/properties",
            """{"_twinState":{"state":"confirmed"},"model":"HY-10","serialNumber":"3001","modelTagId":9401}""")
        runBlocking { GlobalContext.get().get<CoreRepository>().save("3001", "PIC", "RID", 9401) }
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
    private fun draw() = screen!!.get().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    private fun until(done: () -> Boolean) { repeat(250) { if (done()) return; draw(); Semantics.idle(); Thread.sleep(20) } }
    private fun mode() = JsonParser.parseString(URL("${device.baseUrl}/$gmsCore/properties").readText()).asJsonObject
        .getAsJsonObject("reactivePowerSettings")["reactivePowerModeGridOperatorFeedIn"].asString
    private fun tagShown(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun destination() = host.navController.currentDestination?.id

    /** The installation, the route to the overview, a tap on its reactive power row; the device's mode shown; Q(U) picked. */
    private fun openFromTheOverviewAndPickQU() {
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
        until { host.childFragmentManager.primaryNavigationFragment is UniverseConfigurationFragment }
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
        until { tagShown("grid_management.reactive_power_subitem") && shows(qu) }
        assertTrue("the overview shows the written mode", shows(qu))
    }

    /** When gms-core offers no reactive power mode, the overview's row shows the meta twin's configuration (the first commit's rule). */
    @Test
    fun withoutGmsCoreModesTheRowShowsTheMetaTwinsMode() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"gms-core":{"versions":[1]},"gms-reactive-power-meta":{"versions":[2]}}}}""")
        device.put("$gmsCore/options", """{"properties":{"generalSettings":{"properties":{"plantPowerRatingWatt":{"minimum":0.0,"maximum":100000.0}}},
            "reactivePowerSettings":{"properties":{"reactivePowerModeGridOperatorFeedIn":{"enum":[]}}}}}""")
        val meta = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-reactive-power-meta/v2"
        device.put("$meta/properties", """{"_twinState":{"state":"confirmed"},"feedIn":{"mode":"VArCtlVol"}}""")
        device.put("$meta/options", """{"properties":{"feedIn":{"properties":{"mode":{"enum":["Off","VArCtlVol"]}}}}}""")
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        screen = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup()
        Semantics.idle()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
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
