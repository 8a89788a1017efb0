/*
 * Drives the installation activity under Robolectric to the local administrator form, then checks
 * where navigation goes and what the device server received. openCreation launches firmware update
 * mode and taps the scan button. It returns a scanner result, reports the network as available,
 * and waits for createLocalAdminFragment. The tests fill the form through enter and then check the
 * destination, the twin the device now holds, and the order of the requests DeviceServer recorded.
 * The controller field is set while a test runs and is handed to tearDown along with both servers
 * and the two listed property keys.
 */
package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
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
 * The local administrator: the firmware update scans a device the remote configuration lists and
 * that has no local administrator, so the connection overview sends it to the administrator's
 * creation (DeviceInitializationRoute.CreateLocalAdminScreen, leaving the overview). The account is
 * written to the device's local-admin/v2 twin, the app logs in with it, and the firmware update follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalAdminCreationTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the Robolectric
     * environment running the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    /**
     * Stays null until a test launches the activity; tearDown gets whatever is here, including
     * null when a test failed before launching.
     */
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    /**
     * The path is relative to the device's base URL. It is used both to read the stored twin over
     * HTTP and to match "PUT /" entries in device.requests, so both checks depend on this exact
     * string.
     */
    private val localAdmin = "api/dt/plants/Plant:1/components/IGULD:SELF/local-admin/v2/properties"

    /**
     * JUnit runs this after every test, including failed ones, so the servers and listed
     * properties are handed back even when an assertion throws mid-flow.
     */
    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /**
     * The !! makes this usable only after launchInstallation has assigned controller; calling it
     * earlier throws a NullPointerException.
     */
    private fun idleUntil(done: () -> Boolean) = idleDrawing(controller!!.get(), done = done)

    /** Firmware update mode, a listed device without a local administrator: the overview sends it to the creation. */
    private fun openCreation(): NavController {
        // With the choreographer paused, frame callbacks run only when the main looper is
        // advanced, which idleUntil does.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        pointAt(device, backend)
        controller = launchInstallation(UniverseCommissioningMode.FirmwareUpdate)
        val activity = controller!!.get()
        // The scan label must be drawn before the nav host and the clickable node below are looked
        // up.
        idleUntil { shows(app.getString(R.string.universe_customer_connection_assistance_scan)) }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment).navController
        // Takes the first node whose text equals the scan label and that also carries an OnClick
        // action. A node with the text but no click action is skipped, and first throws if none
        // matches.
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.universe_customer_connection_assistance_scan) } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The click started the scanner for a result; its intent is needed so the result below is
        // routed back to that same request.
        val scanner = shadowOf(activity).nextStartedActivityForResult
        // The QR data goes back under the "_result_extra" key with RESULT_OK, as the scanner's
        // answer.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra",
            QrCodeData("WPA2", "SMA3001234567", "device-key", "", "PIC0123", "RID4567", "3001234567", 9405)))
        val network = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        // The app registers its network callback only after handling the scan result, so this
        // waits for it. single() then fails if none or more than one is registered.
        idleUntil { network.networkCallbacks.isNotEmpty() }
        network.networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))
        // Waits for the title too, so the form is actually drawn and not only the navigation state
        // changed.
        idleUntil { navController.currentDestination?.id == R.id.createLocalAdminFragment && shows(app.getString(R.string.local_admin_title)) }
        assertEquals(R.id.createLocalAdminFragment, navController.currentDestination?.id)
        return navController
    }

    /**
     * The confirmation always gets the same password, so this helper never produces a mismatch;
     * the mismatch case types the fields one by one.
     */
    private fun enter(username: String, password: String) {
        type("create_local_admin.username", username)
        type("create_local_admin.password", password)
        type("create_local_admin.password_confirmation", password)
    }

    @Test
    fun aDeviceWithoutAdministratorGetsOneAndTheFirmwareUpdateFollows() {
        val navController = openCreation()
        // the overview was left: back goes to the connection assistance
        assertEquals(R.id.customerConnectionAssistanceFragment, navController.previousBackStackEntry?.destination?.id)
        enter("installer", "Secret-2026x")
        saveScreen(controller!!.get(), "universe-19-create-local-admin")
        click("create_local_admin.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.firmwareUpdateFragment }
        assertEquals(R.id.firmwareUpdateFragment, navController.currentDestination?.id)
        // the device keeps the administrator (its passwords not readable) and the app logged in with it
        val admin = URL("${device.baseUrl}/$localAdmin").readText()
        // The body doubles as the failure message. The absence of "Secret" shows that no part of
        // the password comes back in the stored twin.
        assertTrue(admin, "\"userName\":\"installer\"" in admin && "\"cultureName\":\"en-US\"" in admin && "Secret" !in admin)
        val requests = device.requests.toList()
        // indexOf gives -1 for a missing request. So the PUT must be present and come before the
        // token POST. For example, PUT at 3 and POST at 5 gives 3 in 0 until 5, which passes. A
        // missing POST gives the empty range 0 until -1, which fails.
        assertTrue(requests.toString(), requests.indexOf("PUT /$localAdmin") in 0 until requests.indexOf("POST /api/v1/token"))
    }

    /**
     * Commissioning (the guide's and location assistance's routes to the connection assistance): the overview of a device
     * without a local administrator continues to its creation, and the new administrator leads on to the cluster type.
     */
    @Test
    fun inCommissioningTheNewAdministratorLeadsToTheClusterType() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        pointAt(device, backend)
        seedNetworks(device)
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) != null }
        val navController = host(activity).navController
        // The guide is the start destination in commissioning mode; showing screens before it is
        // reached could race the initial navigation.
        idleUntil { navController.currentDestination?.id == R.id.preConnectionGuideFragment }
        // Goes to location assistance and then the connection assistance detail screen directly
        // through ScreenNavigator2, taking the same route the guide and location assistance take.
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen)
        idleUntil { navController.currentDestination?.id == R.id.locationAssistanceFragment }
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute.CustomerConnectionAssistanceDetailScreen(UniverseCommissioningMode.Commissioning))
        idleUntil { shows(app.getString(R.string.universe_customer_connection_assistance_scan)) }
        scanTheDevice(activity)
        // Waits for the overview to show "PlantNet" before pressing its continue button.
        idleUntil { shows("PlantNet") }
        click("connection_overview.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.createLocalAdminFragment && shows(app.getString(R.string.local_admin_title)) }
        enter("installer", "Secret-2026x")
        click("create_local_admin.continue_button")
        idleUntil { navController.currentDestination?.id == R.id.clusterTypeFragment }
        assertEquals(R.id.clusterTypeFragment, navController.currentDestination?.id)
    }

    @Test
    fun aPasswordTheRulesRefuseStaysOnTheFormAndARefusedWriteShowsTheFailure() {
        val navController = openCreation()
        // "secret" is short and all lower case, so it breaks both the length and the case rule
        // asserted below.
        enter("installer", "secret")
        click("create_local_admin.continue_button")
        idleUntil { shows(app.getString(R.string.local_admin_rule_length)) }
        // A broken rule is drawn with a leading "✗ ", so the full string is matched and not just
        // the rule's text.
        assertTrue(shows("✗ " + app.getString(R.string.local_admin_rule_length)))
        assertTrue(shows("✗ " + app.getString(R.string.local_admin_rule_case)))
        assertFalse(device.requests.contains("PUT /$localAdmin"))
        // no user name, and a confirmation that differs: the form says so, nothing is written
        type("create_local_admin.username", "")
        type("create_local_admin.password", "Secret-2026x")
        type("create_local_admin.password_confirmation", "Secret-2026y")
        click("create_local_admin.continue_button")
        idleUntil { shows(app.getString(R.string.local_admin_username_error)) }
        assertTrue(shows(app.getString(R.string.local_admin_username_error)))
        assertTrue(shows("✗ " + app.getString(R.string.local_admin_rule_identical)))
        assertFalse(device.requests.contains("PUT /$localAdmin"))

        // From here on the device server refuses writes, so a form that passes every rule reaches
        // the write and gets the failure screen.
        device.refusesWrites = true
        enter("installer", "Secret-2026x")
        click("create_local_admin.continue_button")
        idleUntil { shows(app.getString(R.string.local_admin_failure_title)) }
        assertTrue(shows(app.getString(R.string.local_admin_failure_description)))
        assertEquals(R.id.createLocalAdminFragment, navController.currentDestination?.id)
        // No token request means the login follows only a successful write.
        assertFalse(device.requests.contains("POST /api/v1/token"))
    }
}
