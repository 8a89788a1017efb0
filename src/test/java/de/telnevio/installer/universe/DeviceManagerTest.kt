package de.telnevio.installer.universe

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavController
import app.connection.DeviceAddress
import app.ui.theme.LightColorSchemeProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.time.Duration

/**
 * The device manager: commissioning reaches the cluster type screen as ClusterTypeTest does; the
 * device offers the devices feature, so the chosen type leads to the device manager overview. The
 * device searches for devices (its drivers are set to scanning), the overview lists what it found,
 * a device removed from the list is left out, and "Continue" registers the others on the device
 * (devices/v2 twin; a refused write offers to try again), then the guide follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceManagerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private val twin = "api/dt/plants/Plant:1/components/IGULD:SELF"
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    private val activity get() = controller!!.get()

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /** The shared idleUntil, drawing the window each round (the Compose shell lays out then). */
    private fun waitFor(done: () -> Boolean) = idleUntil {
        if (activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) != null) screen(activity)
        done()
    }

    /** The device manager with what the device's driver finds. */
    private fun openDeviceManager(driver: String = "modbusTcp", max: Int = 5): NavController {
        // what the device's Modbus TCP (or another) driver finds once it scans
        device.put("$twin/devices/v2/properties", """{"_twinState":{"state":"confirmed"},"deviceLimits":{"current":0,"max":$max},
            "drivers":{"$driver":{"isScanning":false,"registeredDevices":[],"discoveredDevices":[
                {"id":"Inverter:2","serialNumber":"3002","mainModel":"ST-6","model":"inverter","modelTagId":9403,"comState":"ok"},
                {"id":"Inverter:3","serialNumber":"3003","mainModel":"ST-15","model":"inverter","modelTagId":9404,"comState":"ok"}]}}}""")
        val navController = toTheDeviceManager()
        waitFor { shows("3003") }
        return navController
    }

    /** ClusterTypeTest's path to the cluster type screen, the device offering the devices feature; the system manager is chosen. */
    private fun toTheDeviceManager(): NavController {
        controller = openClusterType(device, backend, """"devices":{"versions":[2]}""")
        val navController = host(activity).navController
        val systemManager = app.getString(R.string.cluster_type_system_manager_title)
        clickLabel(systemManager)
        waitFor { nodes().any { n -> n.config.getOrNull(SemanticsProperties.Selected) == true && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == systemManager } } }
        continueClusterType(activity, device)
        waitFor { navController.currentDestination?.id == R.id.deviceManagerOverviewFragment }
        return navController
    }

    @Test
    fun theDevicesLeftInTheListAreRegisteredOnTheDeviceAndTheGuideFollows() {
        val navController = openDeviceManager()
        assertTrue(shows(app.getString(R.string.device_manager_overview_title)))
        assertTrue(shows("3002"))
        // the device was asked to search: its drivers scan
        val scanning = JsonParser.parseString(URL("${device.baseUrl}/$twin/devices/v2/properties").readText()).asJsonObject.getAsJsonObject("drivers")
        assertTrue(scanning.toString(), scanning.getAsJsonObject("d2p").get("isScanning").asBoolean)
        saveScreen(activity, "universe-19-device-manager-overview")

        // the second inverter does not belong to the system: removed from the list (its context menu)
        clickLabel("3003")
        waitFor { shows(app.getString(R.string.device_manager_context_menu_remove)) }
        clickLabel(app.getString(R.string.device_manager_context_menu_remove))
        waitFor { !shows("3003") }
        assertTrue(shows("3002"))

        // the device first refuses the registration: the sheet offers to try again, the overview stays
        device.refusesWrites = true
        click("device_manager.continue_button")
        waitFor { shows(app.getString(R.string.device_manager_register_failed_title)) }
        assertTrue(shows(app.getString(R.string.device_manager_register_failed_title)))
        assertEquals(R.id.deviceManagerOverviewFragment, navController.currentDestination?.id)
        device.refusesWrites = false
        clickLabel(app.getString(R.string.device_manager_sheet_retry))
        waitFor { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        assertEquals(CommissioningStep.Second, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
        val registered = JsonParser.parseString(URL("${device.baseUrl}/$twin/devices/v2/properties").readText()).asJsonObject
            .getAsJsonObject("drivers").getAsJsonObject("modbusTcp").getAsJsonArray("registeredDevices")
        assertEquals(listOf("Inverter:2"), registered.map { it.asJsonObject.get("id").asString })
    }

    private fun driver(name: String) = JsonParser.parseString(URL("${device.baseUrl}/$twin/devices/v2/properties").readText()).asJsonObject
        .getAsJsonObject("drivers").getAsJsonObject(name)

    /** The overview's Continue with devices of the device-to-plant driver (it takes the plant password): the password screen. */
    private fun openPasswordScreen(navController: NavController) {
        click("device_manager.continue_button")
        waitFor { navController.currentDestination?.id == R.id.deviceManagerPasswordFragment && shows(app.getString(R.string.device_manager_password_headline)) }
    }

    private fun typePassword(password: String) {
        type("password_confirmation_form.password_text_field", password)
        type("password_confirmation_form.password_confirmation_text_field", password)
    }

    @Test
    fun devicesOfTheDeviceToPlantDriverAreRegisteredWithThePasswordAndTheGuideFollows() {
        val navController = openDeviceManager(driver = "d2p")
        // the second inverter removed from the list: left out of the registration
        clickLabel("3003")
        waitFor { shows(app.getString(R.string.device_manager_context_menu_remove)) }
        clickLabel(app.getString(R.string.device_manager_context_menu_remove))
        waitFor { !shows("3003") }
        openPasswordScreen(navController)
        typePassword("Sun-Roof1!")
        saveScreen(activity, "universe-19-device-manager-password")
        click("device_manager_password.continue_button")
        waitFor { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        assertEquals(CommissioningStep.Second, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
        val d2p = driver("d2p")
        assertEquals("Sun-Roof1!", d2p.get("d2pPlantPassword")?.asString)
        assertEquals(listOf("Inverter:2"), d2p.getAsJsonArray("registeredDevices").map { it.asJsonObject.get("id").asString })
    }

    @Test
    fun aPasswordTheRulesRefuseIsNotSentAndARefusedOneOffersToTryAgain() {
        val navController = openDeviceManager(driver = "d2p")
        openPasswordScreen(navController)
        // no digit: the rules refuse it, nothing is sent
        typePassword("Sun-Roof")
        click("device_manager_password.continue_button")
        waitFor { shows(app.getString(R.string.portal_registration_plant_password_rules_broken)) }
        assertTrue(shows(app.getString(R.string.portal_registration_plant_password_rules_broken)))
        assertEquals(null, driver("d2p").get("d2pPlantPassword"))
        // a confirmation that differs: the field says so, nothing is sent
        type("password_confirmation_form.password_text_field", "Sun-Roof1!")
        type("password_confirmation_form.password_confirmation_text_field", "Sun-Roof1?")
        click("device_manager_password.continue_button")
        waitFor { shows(app.getString(R.string.password_form_confirm_mismatch)) }
        assertTrue(shows(app.getString(R.string.password_form_confirm_mismatch)))
        assertEquals(null, driver("d2p").get("d2pPlantPassword"))
        // the device refuses the write: the warning sheet; try again once it takes it
        device.refusesWrites = true
        typePassword("Sun-Roof1!")
        click("device_manager_password.continue_button")
        waitFor { shows(app.getString(R.string.device_manager_password_send_failed_title)) }
        assertTrue(shows(app.getString(R.string.device_manager_password_send_failed_title)))
        assertEquals(R.id.deviceManagerPasswordFragment, navController.currentDestination?.id)
        assertEquals(null, driver("d2p").get("d2pPlantPassword"))
        device.refusesWrites = false
        clickLabel(app.getString(R.string.device_manager_sheet_retry))
        waitFor { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        assertEquals("Sun-Roof1!", driver("d2p").get("d2pPlantPassword")?.asString)
    }

    /** Two devices found, the device takes one: Continue registers nothing and the quantity sheet shows the count. */
    @Test
    fun moreDevicesThanTheDeviceTakesShowTheQuantitySheet() {
        val navController = openDeviceManager(max = 1)
        click("device_manager.continue_button")
        waitFor { shows(app.getString(R.string.device_manager_retry_title, 2)) }
        assertTrue(shows(app.getString(R.string.device_manager_retry_title, 2)))
        assertEquals(0, driver("modbusTcp").getAsJsonArray("registeredDevices").size())
        assertEquals(R.id.deviceManagerOverviewFragment, navController.currentDestination?.id)
    }

    /** The device has no devices twin, so its search fails: the search-failed sheet shows, Continue offers to skip the registration, Skip goes on to the guide. */
    @Test
    fun aFailedSearchOffersToSkipTheRegistration() {
        val navController = toTheDeviceManager()
        waitFor { shows(app.getString(R.string.device_manager_search_failed)) && shows(app.getString(R.string.device_manager_search_failed_title)) }
        assertTrue(shows(app.getString(R.string.device_manager_search_failed_title)))
        click("device_manager.continue_button")
        waitFor { shows(app.getString(R.string.device_manager_skip_registration_title)) }
        assertTrue(shows(app.getString(R.string.device_manager_skip_registration_title)))
        clickLabel(app.getString(R.string.device_manager_skip_registration))
        waitFor { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
    }

    /** A refused registration is an error: the sheet's title in the theme's error colour (as the other error sheets). */
    @Test
    fun aRefusedRegistrationIsShownAsAnError() {
        openDeviceManager()
        device.refusesWrites = true
        click("device_manager.continue_button")
        val title = app.getString(R.string.device_manager_register_failed_title)
        waitFor { shows(title) }
        val layouts = mutableListOf<TextLayoutResult>()
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals((LightColorSchemeProvider().invoke() as Y8.AppColors).errorContent, layouts.single().layoutInput.style.color)
    }
}
