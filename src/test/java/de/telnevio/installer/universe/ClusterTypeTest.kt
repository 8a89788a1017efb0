package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.device.repository.ClusterTypeRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetwork
import java.net.URL
import java.time.Duration

/**
 * Job 19, cluster type: commissioning reaches the connection overview (guide, location assistance and
 * connection assistance by the routes their view models send; the scanned device is not one of the
 * app's own), the installer logs in, and "Continue" opens the cluster type screen (the device has a
 * local administrator). The chosen type is written to the device's local-device/v2 twin (a refused write
 * offers to try again) and kept for the installation; a device that offers neither devices, sub-device
 * pairing nor portal goes on to the guide.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClusterTypeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private val twin = "api/dt/plants/Plant:1/components/IGULD:SELF"
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
        backend.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            controller?.get()?.window?.decorView?.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        Semantics.idle()
    }

    private fun click(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag || it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == tag } && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Semantics.idle()
    }

    private fun send(route: UniverseNavigationRoute) = GlobalContext.get().get<ScreenNavigator2>().showScreen(route)

    /** Commissioning up to the connection overview's "Continue", which opens the cluster type screen. */
    private fun openClusterType(): NavController {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        backend.put("remote-config", """{"supported_devices": {"supportedDevicesByType": {"lynx": [9401]}}}""")
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, backend.baseUrl + "remote-config")
        device.putUser("admin", "secret")
        device.put("$twin/local-admin/v2/properties", """{"user": {"userName": "admin"}}""")
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"network-ethernet":{"versions":[2]},"network-wlan":{"versions":[2]}}}}""")
        device.put("$twin/network-ethernet/v2/properties", """{"interfaces":[{"isDhcpEnabled":true,"isLinkActive":false}]}""")
        device.put("$twin/network-wlan/v2/properties", """{"isEnabled":true,"ssid":"PlantNet","connectionStatus":"Connected"}""")
        device.put("$twin/system-time/v2/properties", """{"time":${System.currentTimeMillis()}}""")
        device.put("$twin/local-device/v2/properties", """{"clusterType":"Secondary","name":"Inverter"}""")

        val intent = Intent(app, UniverseInstallationActivity::class.java).putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup()
        val activity = controller!!.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) != null }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment).navController
        idleUntil { navController.currentDestination?.id == R.id.preConnectionGuideFragment }
        send(UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen)
        idleUntil { navController.currentDestination?.id == R.id.locationAssistanceFragment }
        send(UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute.CustomerConnectionAssistanceDetailScreen(UniverseCommissioningMode.Commissioning))
        idleUntil { shows(app.getString(R.string.universe_customer_connection_assistance_scan)) }
        click(app.getString(R.string.universe_customer_connection_assistance_scan))
        val scanner = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra",
            QrCodeData("WPA2", "SMA3001234567", "device-key", "", "PIC0123", "RID4567", "3001234567", 9405)))
        val network = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        idleUntil { network.networkCallbacks.isNotEmpty() }
        network.networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))
        idleUntil { shows(app.getString(R.string.login_form_title)) }
        type("login_form.username_text_field", "admin")
        type("login_form.password_text_field", "secret")
        click("connection_overview.log_in_button")
        // the device's Wi-Fi is connected: commissioning goes on
        idleUntil { shows("PlantNet") }
        click("connection_overview.continue_button")
        // the screen has read the device's cluster type (no spinner): a later read would reset a running write
        idleUntil { navController.currentDestination?.id == R.id.clusterTypeFragment && shows(app.getString(R.string.cluster_type_sub_device_title)) &&
            nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        return navController
    }

    @Test
    fun theChosenClusterTypeIsWrittenToTheDeviceAndTheGuideFollows() {
        val navController = openClusterType()
        assertEquals(R.id.clusterTypeFragment, navController.currentDestination?.id)
        assertTrue(shows(app.getString(R.string.cluster_type_system_manager_title)))

        // nothing chosen (the device reports a secondary device, which is not offered): the screen asks for a choice, nothing is written
        click("cluster_type.continue_button")
        idleUntil { shows(app.getString(R.string.select_cluster_error)) }
        assertTrue(shows(app.getString(R.string.select_cluster_error)))
        assertTrue(device.requests.none { it.startsWith("PATCH /$twin/local-device") })

        // a sub-device, first refused by the device (the sheet offers to try again): written to the device's twin,
        // kept for the installation, then the guide at its second step
        click(app.getString(R.string.cluster_type_sub_device_title))
        idleUntil { !shows(app.getString(R.string.select_cluster_error)) }
        saveScreen(controller!!.get(), "universe-19-cluster-type")
        device.refusesWrites = true
        click("cluster_type.continue_button")
        idleUntil { shows(app.getString(R.string.cluster_type_set_failed_title)) }
        assertTrue(shows(app.getString(R.string.cluster_type_set_failed_title)))
        assertEquals(R.id.clusterTypeFragment, navController.currentDestination?.id)
        device.refusesWrites = false
        click(app.getString(R.string.cluster_type_retry))
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        assertEquals(CommissioningStep.Second, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
        val written = URL("${device.baseUrl}/$twin/local-device/v2/properties").readText()
        assertTrue(written, "\"clusterType\":\"SubDevice\"" in written)
        assertEquals(ClusterType.SUB_DEVICE, runBlocking { GlobalContext.get().get<ClusterTypeRepository>().clusterTypeFlow().first() })
    }

    private fun chooseTheSystemManager() {
        val title = app.getString(R.string.cluster_type_system_manager_title)
        click(title)
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.Selected) == true && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == title } } }
    }

    private fun step(navController: NavController) = navController.currentBackStackEntry?.arguments?.getSerializable("currentStep")

    /**
     * The guide during the connection (its second step, after the cluster type): the device offers no setting
     * to configure, so "Continue" opens the guide's third step, whose "Continue" opens the portal registration's intro.
     */
    @Test
    fun theGuideDuringTheConnectionLeadsToThePortalRegistration() {
        val navController = openClusterType()
        chooseTheSystemManager()
        click("cluster_type.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment && shows(app.getString(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_continue)) }
        assertEquals(CommissioningStep.Second, step(navController))
        click("guide.continue_button")
        // the third step's screen alone is shown (the second's is gone) before its continue is clicked
        idleUntil { host(controller!!.get()).childFragmentManager.fragments.singleOrNull()?.arguments?.getSerializable("currentStep") == CommissioningStep.Third &&
            nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "guide.continue_button" } == 1 }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        saveScreen(controller!!.get(), "universe-19-guide-during-connection")
        click("guide.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.eldeTorIntroFragment }
        assertEquals(R.id.eldeTorIntroFragment, navController.currentDestination?.id)
    }

    /** A device that offers a setting to configure (here AFCI) goes from the guide's second step to the configuration overview. */
    @Test
    fun aDeviceWithSettingsGoesFromTheGuideToTheConfiguration() {
        val navController = openClusterType()
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
            """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"afci":{"versions":[2]}}}}""")
        chooseTheSystemManager()
        click("cluster_type.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment && shows(app.getString(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_continue)) }
        click("guide.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, navController.currentDestination?.id)
    }
}
