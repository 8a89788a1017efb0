package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import app.apierror.DataState
import app.connection.DeviceAddress
import app.navigation.args.WelbeDexSettingsAction
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsFragment
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.closeAsksFirst
import de.telnevio.installer.universe.host
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The energy management settings (WelbeDex) of the device configuration, opened with the arguments the
 * overview's WelbeDexSettingsAction gives it; it reads and writes the plant's energy management on the
 * device stand-in through the digital-twin data layer (DeviceRepository).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelbeDexSettingsTest {

    private val device = DeviceServer()
    private val properties = "api/dt/plants/Plant:1/components/plant/energy-management/v2/properties"
    private var screen: ActivityController<FragmentActivity>? = null
    private var installation: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put(properties, """{"isWelbeDexEnabled":false,"selectedProfileId":"p1","profiles":[
            {"id":"p1","name":"Self-consumption","seasonPlans":[{"weekDayPlans":[{"defaultOpMode":"SelfConsumption"}]}]},
            {"id":"p2","name":"Battery idle","seasonPlans":[{"weekDayPlans":[{"defaultOpMode":"BatteryIdle"}]}]}]}""")
    }

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        installation?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
    }

    private fun open(energyMeter: Boolean): Pair<FragmentActivity, WelbeDexSettingsFragment> {
        Semantics.begin()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        val fragment = WelbeDexSettingsFragment().apply { arguments = WelbeDexSettingsAction(energyMeter).arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { Semantics.shows("Automatic energy management") }
        return activity to fragment
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; Semantics.idle(); Thread.sleep(20) }
    }

    @Test
    fun theChosenProfileIsSavedToTheDevice() {
        val (activity, fragment) = open(energyMeter = true)
        assertFalse("the profiles show while energy management is on", Semantics.shows("Battery idle"))
        Semantics.click("Automatic energy management")
        idleUntil { Semantics.shows("Battery idle") }
        Semantics.click("Battery idle")
        assertEquals(true, Semantics.selected("Battery idle"))
        assertEquals(false, Semantics.selected("Self-consumption"))
        saveScreen(activity, "energy_management_settings")

        Semantics.click("Save and continue")
        idleUntil { fragment.viewModel.submittable.state.replayCache.lastOrNull() is DataState.Success }
        val stored = URL("${device.baseUrl}/$properties").readText()
        assertTrue(stored, "\"selectedProfileId\":\"p2\"" in stored && "\"isWelbeDexEnabled\":true" in stored && "\"emMode\":\"ManualProfile\"" in stored)
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        assertEquals(UniverseNavigationRoute.UpScreen, runBlocking { withTimeoutOrNull(1_000) { navigator.screenFlow.first() } })
    }

    @Test
    fun withoutAnEnergyMeterTheSwitchIsOffAndTheDeviceIsNotAsked() {
        val (activity, _) = open(energyMeter = false)
        assertTrue(Semantics.shows("needs an energy meter"))
        assertTrue("the switch can't be turned on", SemanticsProperties.Disabled in Semantics.clickable("Automatic energy management").config)
        assertTrue(device.requests.toString(), device.requests.none { "energy-management" in it })
        saveScreen(activity, "energy_management_no_meter")
    }

    /**
     * The overview's energy management row opens the screen; its close (the top bar's action) asks whether to close
     * the installation, and the screen stays.
     */
    @Test
    fun closeAsksWhetherToCloseTheInstallation() {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"energy-management":{"versions":[2]}}}}""")
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { installation = it }
        Semantics.idle()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        val host = host(controller.get())
        val root = controller.get().window.decorView
        val view = { host.childFragmentManager.primaryNavigationFragment?.view }
        val draw = { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
        idleUntil { draw(); view()?.let { composeTexts(it) }.orEmpty().any { "Automatic energy management" == it } }
        clickText(listOfNotNull(view()), "Automatic energy management")
        idleUntil { draw(); host.navController.currentDestination?.id == R.id.welbeDexSettingsFragment }
        assertEquals(R.id.welbeDexSettingsFragment, host.navController.currentDestination?.id)

        assertTrue(closeAsksFirst(controller.get()))
        assertEquals(R.id.welbeDexSettingsFragment, host.navController.currentDestination?.id)
    }
}
