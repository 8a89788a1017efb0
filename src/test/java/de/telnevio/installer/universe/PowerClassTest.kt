package de.telnevio.installer.universe

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavController
import app.apierror.Resource
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecFragment
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The power class: the devices' power class screen (NorleToRoute.NorleToClassScreen, sent after the portal's
 * service permissions) lists the device offering power select; its class list holds the classes the device's
 * power-select/v2 options offer, the one it reports selected; a chosen class is written to the device's twin (a
 * refused write offers to try again), and "Continue" goes on to the type label confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PowerClassTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val twin = "api/dt/plants/Plant:1/components/IGULD:SELF"
    private val properties = "$twin/power-select/v2/properties"
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY), device)

    private fun idle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            controller?.get()?.window?.decorView?.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        Semantics.idle()
    }

    private fun send(route: UniverseNavigationRoute) = GlobalContext.get().get<ScreenNavigator2>().showScreen(route)

    /** The installation (commissioning), its device offering power select; the screen opened by its route. */
    private fun openPowerClass(): NavController {
        val navController = startInstallation()
        send(UniverseNavigationRoute.NorleToRoute.NorleToClassScreen)
        idle { navController.currentDestination?.id == R.id.norleToClassFragment && shows(app.getString(R.string.upgrade_power_class_select)) }
        return navController
    }

    /** The installation (commissioning) at its guide, its device offering power select (with [activeModel], when given). */
    private fun startInstallation(activeModel: String? = "STP-10"): NavController {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"power-select":{"versions":[2]}}}}""")
        device.put("$twin/device-info/v1/properties", """{"_twinState":{"state":"confirmed"},"model":"HY-10","serialNumber":"3001","modelTagId":9401}""")
        activeModel?.let { device.put(properties, """{"activeModel":"$it"}""") }
        device.put("$twin/power-select/v2/options", """{"properties":{"activeModel":{"enum":["STP-8","STP-10","STP-12"]}}}""")
        val koin = GlobalContext.get()
        runBlocking { koin.get<app.device.repository.CoreRepository>().save("3001", "PIC", "RID", 9401) }
        runBlocking { withTimeout(10_000) { koin.get<app.featurerepository.FeatureRepository>().refreshSupportedFeatures().first { it !is Resource.Loading } } }

        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) != null }
        val navController = host(activity).navController
        idle { navController.currentDestination?.id == R.id.preConnectionGuideFragment }
        return navController
    }

    @Test
    fun theChosenPowerClassIsWrittenToTheDevice() {
        val navController = openPowerClass()
        assertEquals(R.id.norleToClassFragment, navController.currentDestination?.id)
        // the device offering power select, by its model name and serial number
        assertTrue(shows("Hybrid inverter 3-10 kW") && shows(app.getString(R.string.grid_phase_serial_number, "3001")))

        // the device's class list: the classes it offers, the one it reports selected
        click("upgrade_power_class.select_power_class_button")
        idle { shows("STP-12") }
        assertTrue(listOf("STP-8", "STP-10", "STP-12").all { shows(it) })
        assertTrue(selected("STP-10"))
        saveScreen(controller!!.get(), "universe-19-power-class")

        // refused by the device: the sheet offers to try again, the device keeps its class
        device.refusesWrites = true
        click("upgrade_power_class.search_item_STP-12")
        idle { shows(app.getString(R.string.upgrade_power_class_set_failed_title)) }
        assertTrue(shows(app.getString(R.string.upgrade_power_class_set_failed_title)))
        assertTrue("\"activeModel\":\"STP-10\"" in URL("${device.baseUrl}/$properties").readText())

        device.refusesWrites = false
        clickLabel(app.getString(R.string.grid_phase_write_try_again))
        var frames = 0 // a few frames more once the device took the class: the screen has its new state
        idle { reReadAfterWrite() && frames++ >= 5 }
        assertTrue("\"activeModel\":\"STP-12\"" in URL("${device.baseUrl}/$properties").readText())
        assertTrue(!shows(app.getString(R.string.upgrade_power_class_set_failed_title)))
        // the device's information is read again after the write; its class list now has STP-12 selected
        assertTrue(device.requests.toString(), reReadAfterWrite())
        click("upgrade_power_class.select_power_class_button")
        idle { selected("STP-12") }
        assertTrue(selected("STP-12"))
    }

    @Test
    fun continueLeadsToTheTypeLabelConfirmationAndOnToTheGuide() {
        val navController = openPowerClass()
        click("upgrade_power_class.continue_button")
        idle { navController.currentDestination?.id == R.id.braraTecFragment && shows("STP-10") }
        // the device by its class (the type its label shows) and name, not yet confirmed
        assertTrue(shows("STP-10") && shows(app.getString(R.string.device_type_label, "Hybrid inverter 3-10 kW")))
        assertEquals(ToggleableState.Off, checkbox().config[SemanticsProperties.ToggleableState])
        saveScreen(controller!!.get(), "universe-19-type-label")

        // continue with a label not confirmed stays; confirmed, it goes on to the guide at its second step
        val screen = host(controller!!.get()).childFragmentManager.primaryNavigationFragment as BraraTecFragment
        click("confirm_type_label.confirm_button")
        idle { screen.viewModel.selectedIndex.value == 0 } // the first device left unconfirmed
        assertEquals(0, screen.viewModel.selectedIndex.value)
        assertEquals(R.id.braraTecFragment, navController.currentDestination?.id)
        checkbox().config[SemanticsActions.OnClick].action!!.invoke()
        idle { checkbox().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        click("confirm_type_label.confirm_button")
        idle { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
    }

    @Test
    fun theTypeLabelIsConfirmedByTappingTheCheckBoxText() {
        val navController = openPowerClass()
        click("upgrade_power_class.continue_button")
        idle { navController.currentDestination?.id == R.id.braraTecFragment && shows("STP-10") }
        // the check box row is the design system's SmaCheckBox: the row (box and text) toggles the box too
        nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox && SemanticsProperties.ToggleableState !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle { checkbox().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(ToggleableState.On, checkbox().config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun aFailedReadOfTheClassesOffersToReadThemAgain() {
        // the device answers no class (not found) until it has one
        val navController = startInstallation(activeModel = null)
        send(UniverseNavigationRoute.ConfirmTypeRoute.BraraTecScreen)
        idle { navController.currentDestination?.id == R.id.braraTecFragment && shows(app.getString(R.string.power_class_get_failed_title)) }
        assertTrue(shows(app.getString(R.string.power_class_get_failed_title)))
        assertTrue(!shows("STP-10"))

        device.put(properties, """{"activeModel":"STP-10"}""")
        clickLabel(app.getString(R.string.power_class_read_again))
        idle { shows("STP-10") }
        assertTrue(shows("STP-10") && !shows(app.getString(R.string.power_class_get_failed_title)))
    }

    private fun checkbox() = nodes().first { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }

    private fun selected(powerClass: String) =
        nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "upgrade_power_class.search_item_$powerClass" && it.config.getOrNull(SemanticsProperties.Selected) == true }

    /** The device's information was read again after the last write of a class (the use case, once the device took it). */
    private fun reReadAfterWrite() = device.requests.toList().let { requests ->
        val write = requests.indexOfLast { it.startsWith("PATCH /$properties") }
        write >= 0 && requests.drop(write).any { it.startsWith("GET /$twin/device-info/v1/properties") }
    }
}
