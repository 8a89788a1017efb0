package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.saveScreen
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.stubs.device.DeviceServer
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
 * The system overview of the device configuration, reached by the route a view model sends
 * (UniverseConfigurationScreen) through the installation's graph: it lists the settings the device
 * offers (its supported features on the device stand-in) with their values, and an item opens its
 * settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseConfigurationOverviewTest {

    private val device = DeviceServer()
    private var screen: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/afci/v2/properties", """{"afciEnabled":true,"manualRestart":"Off"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/rapid-shutdown/v2/properties", """{"operationMode":"Off"}""")
        device.put("api/dt/plants/Plant:1/components/plant/energy-management/v2/properties",
            """{"isWelbeDexEnabled":true,"selectedProfileId":"p1","profiles":[{"id":"p1","name":"Self-consumption"}]}""")
    }

    /** The device offers AFCI, rapid shutdown and energy management. */
    private fun offerFeatures() = device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"afci":{"versions":[2]},"rapid-shutdown":{"versions":[2]},"energy-management":{"versions":[2]}}}}""")

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
    }

    private lateinit var host: NavHostFragment
    private val view get() = host.childFragmentManager.primaryNavigationFragment?.view
    private fun texts() = view?.let { composeTexts(it) }.orEmpty()
    private fun draw() = screen!!.get().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    private fun until(done: () -> Boolean) { repeat(150) { if (done()) return; draw(); Semantics.idle(); Thread.sleep(20) } }

    /** The installation, then the route a view model sends to the overview. */
    private fun openOverview() {
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        host = controller.get().supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment
    }

    @Test
    fun theOverviewListsTheDevicesSettingsAndOpensTheEnergyManagement() {
        offerFeatures()
        openOverview()
        until { texts().any { "Energy management" in it } }
        assertEquals(R.id.universeConfigurationFragment, host.navController.currentDestination?.id)
        for (text in listOf("Safety functions", "Arc-fault circuit interrupter", "Rapid shutdown", "Energy management", "On")) {
            assertTrue("$text in ${texts()}", texts().any { text in it })
        }
        draw()
        saveScreen(screen!!.get(), "system_overview")

        clickText(listOfNotNull(view), "Automatic energy management")
        until { host.navController.currentDestination?.id == R.id.welbeDexSettingsFragment }
        assertEquals(R.id.welbeDexSettingsFragment, host.navController.currentDestination?.id)
        assertEquals(true, host.navController.currentBackStackEntry?.arguments?.getBoolean("isEnergyMeterAvailable"))
    }

    /** The device's features cannot be read: the sheet says so, and reload reads them (now served) again; continue opens the guide. */
    @Test
    fun aFailedReadShowsTheSheetAndReloadReadsAgain() {
        openOverview()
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
