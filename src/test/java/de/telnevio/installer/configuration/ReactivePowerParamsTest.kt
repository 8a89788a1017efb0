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
import de.telnevio.installer.universe.fieldShows
import de.telnevio.installer.universe.nodes
import de.telnevio.installer.universe.shows
import de.telnevio.installer.universe.type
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
 * The reactive power mode with a value, constant cos φ, on the core screen (opened from the system overview's reactive
 * power row): the power factor twin's (v2) value shown, a power factor out of its range refused on Apply, a valid one
 * with the other excitation written to the power factor twin, then the mode to gms-core.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivePowerParamsTest {

    private val device = DeviceServer()
    private var screen: ActivityController<UniverseInstallationActivity>? = null
    private val gmsCore = "api/dt/plants/Plant:1/components/plant/gms-core/v1"
    private val powerFactor = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-power-factor-constant-mode/v2/properties"
    private val absQ = "api/dt/plants/Plant:1/components/IGULD:SELF/gms-reactive-power-constant-in-percent-mode/v2/properties"
    private val constCosPhi = "Constant displacement factor cos φ"
    private val field = "reactive_power_settings.const_cos_phi_input_text_field"

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"gms-core":{"versions":[1]},"gms-power-factor-constant-mode":{"versions":[2]},
            "gms-reactive-power-constant-in-percent-mode":{"versions":[2]}}}}""")
        device.put("$gmsCore/properties", """{"_twinState":{"state":"confirmed"},
            "activePowerSettings":{"isConstantPercentModeEnabled":false,"isConstantWattModeEnabled":false,"isPhaseWiseZeroExportEnabled":false,
                "isSmaCloudEnabled":false,"loopType":"ModOpnCtl"},
            "generalSettings":{"plantPowerRatingWatt":10000.0,"plantPowerRatingWattProposal":10000.0},
            "reactivePowerSettings":{"reactivePowerModeGridOperatorFeedIn":"Off"}}""")
        device.put("$gmsCore/options", """{"properties":{"generalSettings":{"properties":{"plantPowerRatingWatt":{"minimum":0.0,"maximum":100000.0}}},
            "reactivePowerSettings":{"properties":{"reactivePowerModeGridOperatorFeedIn":{"enum":["Off","VArCtlVol","PFCnst","VArCnstNom"]}}}}}""")
        device.put(powerFactor, """{"_twinState":{"state":"confirmed"},"feedIn":{"excitation":"OvExt","powerFactor":0.95}}""")
        device.put(absQ, """{"_twinState":{"state":"confirmed"},"feedIn":10.0}""")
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
    private fun twin(path: String) = JsonParser.parseString(URL("${device.baseUrl}/$path").readText()).asJsonObject
    private fun mode() = twin("$gmsCore/properties").getAsJsonObject("reactivePowerSettings")["reactivePowerModeGridOperatorFeedIn"].asString
    private fun tagShown(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun destination() = host.navController.currentDestination?.id

    /** The installation, the route to the overview, a tap on its reactive power row, the mode [label] picked. */
    private fun openTheCoreScreenAndPick(label: String) {
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
        until { host.childFragmentManager.primaryNavigationFragment is UniverseConfigurationFragment }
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
