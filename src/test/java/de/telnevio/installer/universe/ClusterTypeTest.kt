package de.telnevio.installer.universe

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.connection.DeviceAddress
import app.device.repository.ClusterTypeRepository
import app.device.repository.ClusterTypeRepositoryImpl
import app.device.repository.CoreRepository
import app.device.repository.ScannedDeviceRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import de.telnevio.installer.features.login.clickText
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.time.Duration

/**
 * The cluster type: commissioning reaches the connection overview (guide, location assistance and
 * connection assistance by the routes their view models send; the scanned device is one of the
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

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY, "installer.mock.url"), device, backend)

    private fun idleUntil(done: () -> Boolean) = idleDrawing(controller!!.get(), done = done)

    private fun click(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag || it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == tag } && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Semantics.idle()
    }

    /** Commissioning up to the connection overview's "Continue", which opens the cluster type screen (UniverseScreens). */
    private fun openClusterType(): NavController {
        controller = openClusterType(device, backend)
        return host(controller!!.get()).navController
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
        continueClusterType(controller!!.get(), device)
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
        continueClusterType(controller!!.get(), device)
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
        continueClusterType(controller!!.get(), device)
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment && shows(app.getString(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_continue)) }
        click("guide.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, navController.currentDestination?.id)
    }

    /**
     * Two devices with the same QR code values: the PIC/RID typed at the first one's PIC/RID step and found at the portal are
     * forgotten at the second one's cluster type save, whose PIC/RID step starts from its QR code's values again.
     */
    @Test
    fun aPicRidFoundForOneDeviceIsForgottenAtTheNextClusterTypeSave() {
        pointAtThePortal(device, backend)
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-1", "automaticUpdateAvailable": false,
            "devices": [{"productIdentificationCode": "PIC999999999999", "registrationIdentifier": "RID999"}]}]""")
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        runBlocking {
            (GlobalContext.get().get<CoreRepository>() as ScannedDeviceRepository).save("3001234567", "PIC0123", "RID4567", 9405)
            (GlobalContext.get().get<ClusterTypeRepository>() as ClusterTypeRepositoryImpl).saveClusterType(ClusterType.SUB_DEVICE)
        }
        openPortalPicRid(controller!!.get(), "PIC0123")
        typePicRid("PIC999999999999", "RID999")
        idleUntil { fieldShows("RID999") }
        clickText(listOf(screen(controller!!.get())!!), "Continue")
        idleUntil { host(controller!!.get()).navController.currentDestination?.id == R.id.eldeTorSystemNameLocationFragment }
        assertEquals(R.id.eldeTorSystemNameLocationFragment, host(controller!!.get()).navController.currentDestination?.id)
        controller!!.pause().stop().destroy()

        // the next device (scanned: the same QR code values) as a sub-device, its cluster type saved
        val navController = openClusterType()
        click(app.getString(R.string.cluster_type_sub_device_title))
        continueClusterType(controller!!.get(), device)
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment }
        openPortalPicRid(controller!!.get(), "PIC0123")
        assertTrue(fieldShows("PIC0123") && fieldShows("RID4567"))
    }
}
