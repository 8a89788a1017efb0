/*
 * Robolectric tests that drive the universe installation against local DeviceServer and
 * BackendServer stubs, up to the sub-device password and portal service permission screens. Each
 * test first seeds the device stub with put, then calls openClusterType, which stores controller;
 * idleUntil and tearDown both depend on it being set. The test then picks a cluster type,
 * continues, and operates the Compose screens through test tags and labels. Setting refusesWrites
 * makes a write fail so the failure sheet appears; clearing it before the retry lets the write go
 * through. Each test ends by reading the stored properties back from the stub over HTTP.
 */
package de.telnevio.installer.universe

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavController
import app.connection.DeviceAddress
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
 * The sub-device password and portal service permissions: commissioning reaches the cluster type
 * screen as in ClusterTypeTest; the chosen type and the device's supported features lead on. A sub-device
 * whose device offers sd2p-server sets the plant password (written to the device's sd2p-server/v1 twin;
 * a refused write offers to try again), then, the device offering the portal, the service permissions.
 * A system manager offering the portal and updates goes to the permissions at once: the switches show
 * what the device holds, the chosen ones are written (a refused write offers to try again), then the
 * guide during the connection follows (no device offers power-select) and goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubDevicePasswordTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test class instance for each test method, so every test gets fresh stubs
     * and a new request log.
     */
    private val device = DeviceServer()
    private val backend = BackendServer()
    /**
     * The twin and plant prefixes are joined with a feature path and /properties, both when
     * seeding the stub and when reading it back.
     */
    private val twin = "api/dt/plants/Plant:1/components/IGULD:SELF"
    private val plant = "api/dt/plants/Plant:1/components/plant"
    /**
     * This stays null until openClusterType runs, so tearDown may receive null when a test fails
     * before that point.
     */
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    /**
     * The names of the device address and remote config system properties are passed to
     * closeInstallation along with both stubs.
     */
    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /**
     * This uses controller!!, so calling it before openClusterType throws a NullPointerException.
     */
    private fun idleUntil(done: () -> Boolean) = idleDrawing(controller!!.get(), done = done)

    /**
     * This is true only when a single node is both selected and has the text among its Text
     * entries. orEmpty makes a node without Text count as no match.
     */
    private fun isSelected(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Selected) == true && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /**
     * Indexing the config throws if the tagged node has no ToggleableState. Off and Indeterminate
     * both count as not on.
     */
    private fun isOn(tag: String) = node(tag).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** Commissioning up to the cluster type screen (UniverseScreens), the device offering [features] besides its networks. */
    private fun openClusterType(features: String): NavController {
        // This calls the shared three-argument overload and keeps its controller for idleUntil,
        // tearDown and saveScreen.
        controller = openClusterType(device, backend, features)
        return host(controller!!.get()).navController
    }

    @Test
    fun aSubDeviceSetsThePlantPasswordOnTheDeviceThenThePermissionsFollow() {
        // The sd2p-server twin is seeded before commissioning, so the password write has a
        // resource to land on.
        device.put("$twin/sd2p-server/v1/properties", """{"userLevels":{"installer":{}}}""")
        device.put("$plant/portal-communication/v2/properties", """{"isPortalSyncEnabled":false}""")
        // The features string is a JSON fragment without outer braces. The raw string's first
        // character is itself a quote, giving
        // "sd2p-server":{"versions":[1]},"portal-communication":{"versions":[2]}.
        val navController = openClusterType(""""sd2p-server":{"versions":[1]},"portal-communication":{"versions":[2]}""")
        clickLabel(app.getString(R.string.cluster_type_sub_device_title))
        idleUntil { isSelected(app.getString(R.string.cluster_type_sub_device_title)) }
        continueClusterType(controller!!.get(), device)
        // The wait also needs the heading, so the checks below run only once the screen's content
        // is shown, not just the destination.
        idleUntil { navController.currentDestination?.id == R.id.subDevicePasswordFragment && shows(app.getString(R.string.cmp_ui_iddi_0001_subdevicepassword_main_lbl_txtHead)) }
        assertEquals(device.requests.toString(), R.id.subDevicePasswordFragment, navController.currentDestination?.id)

        // a password the rules refuse (too short, no special character) is not written
        type("password_confirmation_form.password_text_field", "Plant1")
        type("password_confirmation_form.password_confirmation_text_field", "Plant1")
        idleUntil { shows(app.getString(R.string.subdevice_password_rules_broken)) }
        clickLabel(app.getString(R.string.ui_foundation_0033))
        // This waits for a POST that must never come, so it depends on idleUntil giving up. The
        // two asserts below then confirm that nothing was sent.
        idleUntil { device.requests.any { it.startsWith("POST /$twin/sd2p-server") } }
        assertTrue(shows(app.getString(R.string.subdevice_password_rules_broken)))
        assertTrue(device.requests.none { it.startsWith("POST /$twin/sd2p-server") })
        // a confirmation that differs is not written either (a write would take the device on to the permissions)
        type("password_confirmation_form.password_text_field", "Plant_2025")
        type("password_confirmation_form.password_confirmation_text_field", "Plant_2026")
        // Both fields are typed again, replacing the refused pair before the mismatch check.
        idleUntil { shows(app.getString(R.string.password_form_confirm_mismatch)) }
        clickLabel(app.getString(R.string.ui_foundation_0033))
        assertTrue(shows(app.getString(R.string.password_form_confirm_mismatch)))
        assertTrue(device.requests.none { it.startsWith("POST /$twin/sd2p-server") })

        // a good one, first refused by the device (the sheet offers to try again), then written
        type("password_confirmation_form.password_text_field", "Plant_2024")
        type("password_confirmation_form.password_confirmation_text_field", "Plant_2024")
        // This waits until the rules message is gone, which shows "Plant_2024" passes the rules
        // before the write is attempted.
        idleUntil { !shows(app.getString(R.string.subdevice_password_rules_broken)) }
        saveScreen(controller!!.get(), "universe-19-subdevice-password")
        // refusesWrites is set before the click so the first POST fails and the failure sheet
        // appears.
        device.refusesWrites = true
        clickLabel(app.getString(R.string.ui_foundation_0033))
        idleUntil { shows(app.getString(R.string.subdevice_password_failed_title)) }
        assertTrue(shows(app.getString(R.string.subdevice_password_failed_title)))
        // refusesWrites is cleared before the retry, so the second POST is stored and the flow
        // moves on.
        device.refusesWrites = false
        clickLabel(app.getString(R.string.subdevice_password_retry))
        // The retry leads to the permissions screen only because this device also offers
        // portal-communication v2.
        idleUntil { navController.currentDestination?.id == R.id.portalServicePermissionsFragment }
        assertEquals(R.id.portalServicePermissionsFragment, navController.currentDestination?.id)
        // The check is a plain substring test on the stored JSON, so it depends on how the stub
        // writes the password key and value.
        val written = URL("${device.baseUrl}/$twin/sd2p-server/v1/properties").readText()
        assertTrue(written, "\"password\":\"Plant_2024\"" in written)
    }

    /** A sub-device offering neither the portal nor updates goes from its password to the guide during the connection, which goes on. */
    @Test
    fun aSubDeviceWithoutThePortalGoesFromThePasswordToTheGuide() {
        device.put("$twin/sd2p-server/v1/properties", """{"userLevels":{"installer":{}}}""")
        // Only sd2p-server is offered, and no portal-communication resource is seeded.
        val navController = openClusterType(""""sd2p-server":{"versions":[1]}""")
        clickLabel(app.getString(R.string.cluster_type_sub_device_title))
        idleUntil { isSelected(app.getString(R.string.cluster_type_sub_device_title)) }
        continueClusterType(controller!!.get(), device)
        idleUntil { navController.currentDestination?.id == R.id.subDevicePasswordFragment && shows(app.getString(R.string.cmp_ui_iddi_0001_subdevicepassword_main_lbl_txtHead)) }
        type("password_confirmation_form.password_text_field", "Plant_2024")
        type("password_confirmation_form.password_confirmation_text_field", "Plant_2024")
        idleUntil { !shows(app.getString(R.string.subdevice_password_rules_broken)) }
        clickLabel(app.getString(R.string.ui_foundation_0033))
        // Both the destination and the continue button's tag must be present before the click, so
        // the click does not hit a screen that is still composing.
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment && nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "guide.continue_button" } }
        assertEquals(device.requests.toString(), R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        click("guide.continue_button")
        // currentStep comes from the back stack entry's arguments, and reaching Third shows the
        // guide went on past its second step.
        idleUntil { navController.currentBackStackEntry?.arguments?.getSerializable("currentStep") == CommissioningStep.Third }
        assertEquals(CommissioningStep.Third, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
    }

    @Test
    fun aSystemManagerWritesTheServicePermissionsAndTheGuideFollows() {
        // The seeded values set what the switches start at: portal sync false, device updates true
        // and local update false.
        device.put("$plant/portal-communication/v2/properties", """{"isPortalSyncEnabled":false}""")
        device.put("$plant/sub-device-update/v2/properties", """{"automaticUpdateDevices":true}""")
        device.put("$twin/local-update/v2/properties", """{"automaticUpdateLocal":false}""")
        val navController = openClusterType(""""portal-communication":{"versions":[2]},"sub-device-update":{"versions":[2]},"local-update":{"versions":[2]}""")
        clickLabel(app.getString(R.string.cluster_type_system_manager_title))
        idleUntil { isSelected(app.getString(R.string.cluster_type_system_manager_title)) }
        continueClusterType(controller!!.get(), device)
        // Waiting for the local_update switch makes sure the isOn lookups below find their nodes.
        idleUntil { navController.currentDestination?.id == R.id.portalServicePermissionsFragment && nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "portal_service_permissions.local_update" } }
        assertEquals(device.requests.toString(), R.id.portalServicePermissionsFragment, navController.currentDestination?.id)
        // the switches show what the device holds
        assertTrue(isOn("portal_service_permissions.device_updates"))
        assertTrue(!isOn("portal_service_permissions.portal_sync"))

        // Only portal sync and local update are toggled, so device updates stays on as the device
        // held it.
        click("portal_service_permissions.portal_sync")
        click("portal_service_permissions.local_update")
        idleUntil { isOn("portal_service_permissions.portal_sync") && isOn("portal_service_permissions.local_update") }
        saveScreen(controller!!.get(), "universe-19-portal-service-permissions")
        // The refusal is set just before continuing, so the permission write fails and shows its
        // failure sheet.
        device.refusesWrites = true
        click("portal_service_permissions.continue_button")
        idleUntil { shows(app.getString(R.string.portal_service_permissions_failed_title)) }
        assertTrue(shows(app.getString(R.string.portal_service_permissions_failed_title)))
        device.refusesWrites = false
        clickLabel(app.getString(R.string.portal_service_permissions_retry))
        idleUntil { navController.currentDestination?.id == R.id.duringConnectionGuideFragment && nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "guide.continue_button" } }
        assertEquals(R.id.duringConnectionGuideFragment, navController.currentDestination?.id)
        // The guide opens at its Second step, and the continue below moves it to Third.
        assertEquals(CommissioningStep.Second, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
        // the guide's continue leads on (no setting to configure: its third step)
        click("guide.continue_button")
        idleUntil { navController.currentBackStackEntry?.arguments?.getSerializable("currentStep") == CommissioningStep.Third }
        assertEquals(CommissioningStep.Third, navController.currentBackStackEntry?.arguments?.getSerializable("currentStep"))
        // Portal sync went from false to true, so this checks that the toggled value was written.
        assertTrue(URL("${device.baseUrl}/$plant/portal-communication/v2/properties").readText().contains("\"isPortalSyncEnabled\":true"))
        // Local update likewise went from false to true.
        assertTrue(URL("${device.baseUrl}/$twin/local-update/v2/properties").readText().contains("\"automaticUpdateLocal\":true"))
        // Device updates was never toggled, so it must still read true.
        assertTrue(URL("${device.baseUrl}/$plant/sub-device-update/v2/properties").readText().contains("\"automaticUpdateDevices\":true"))
    }
}
