package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.ui.theme.LightColorSchemeProvider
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import kotlin.math.abs

/**
 * The connection overview: pre-commissioning scans a device the remote configuration lists, so the
 * connection assistance sends it to the overview (DeviceConnectionScreen). The device
 * has a local administrator, so the overview asks for the login; a refused login says so, the
 * accepted one shows the device's Ethernet and Wi-Fi; "Next device" sets the device's clock when it
 * is off and goes back to the assistance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectionOverviewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    private val twin = "api/dt/plants/Plant:1/components/IGULD:SELF"
    private var activity: Activity? = null

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    private fun idleUntil(done: () -> Boolean) = idleDrawing(activity!!, done = done)

    private fun clickText(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Pre-commissioning scans a listed device: the overview asks for the login of its local administrator. */
    private fun openOverview(localAdmin: String = """{"user": {"userName": "admin"}}""", shown: Int = R.string.login_form_title): androidx.navigation.NavController {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // models 9401 and 9405 are listed: the scanned 9405 is one of the app's own devices
        pointAt(device, backend)
        device.putUser("admin", "secret")
        device.put("$twin/local-admin/v2/properties", localAdmin)
        seedNetworks(device, clock = System.currentTimeMillis() - 2 * 3600_000L)

        controller = launchInstallation(UniverseCommissioningMode.PreCommissioningNetwork)
        val activity = controller!!.get().also { activity = it }
        idleUntil { shows(app.getString(R.string.universe_customer_connection_assistance_scan)) }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment).navController
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.universe_customer_connection_assistance_scan) } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val scanner = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra",
            QrCodeData("WPA2", "SMA3001234567", "device-key", "", "PIC0123", "RID4567", "3001234567", 9405)))
        val network = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        idleUntil { network.networkCallbacks.isNotEmpty() }
        network.networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))

        // the overview: the scanned device, connected, and the login its local administrator needs
        idleUntil { navController.currentDestination?.id == R.id.universeBrareDexFragment && shows(app.getString(shown)) }
        return navController
    }

    @Test
    fun aListedDeviceOpensTheOverviewWhereTheInstallerLogsInAndSeesItsNetwork() {
        val navController = openOverview()
        val activity = activity!!
        assertEquals(R.id.universeBrareDexFragment, navController.currentDestination?.id)
        assertTrue(shows("3001234567"))
        assertTrue(shows(app.getString(R.string.connection_overview_status_connected)))
        saveScreen(activity, "universe-19-connection-overview-login")

        // a password the device refuses: the form says so and stays
        type("login_form.username_text_field", "admin")
        type("login_form.password_text_field", "wrong")
        click("connection_overview.log_in_button")
        idleUntil { shows(app.getString(R.string.login_form_wrong_credentials)) }
        assertTrue(shows(app.getString(R.string.login_form_wrong_credentials)))

        // the accepted one: the device's network connections (the Wi-Fi is connected, the Ethernet link is down)
        type("login_form.password_text_field", "secret")
        click("connection_overview.log_in_button")
        idleUntil { shows("PlantNet") && shows(app.getString(R.string.ethernet_title)) }
        assertTrue(shows(app.getString(R.string.connection_overview_title_connections)))
        assertTrue(shows(app.getString(R.string.ethernet_title)))
        assertEquals(2, device.requests.count { it == "POST /api/v1/token" })
        saveScreen(activity, "universe-19-connection-overview-network")

        // next device: the device's clock, two hours off, is set first; then the assistance for the next device
        click("connection_overview.next_device_button")
        idleUntil { navController.currentDestination?.id == R.id.customerConnectionAssistanceFragment }
        assertEquals(R.id.customerConnectionAssistanceFragment, navController.currentDestination?.id)
        assertTrue(device.requests.contains("PATCH /$twin/system-time/v2/properties"))
        val clock = Regex("\"time\":(\\d+)").find(URL("${device.baseUrl}/$twin/system-time/v2/properties").readText())!!.groupValues[1].toLong()
        assertTrue(abs(clock - System.currentTimeMillis()) < 60_000)
    }

    /** The overview's Ethernet card opens the device's Ethernet settings; DHCP off with an address is written to the device. */
    @Test
    fun theEthernetCardOpensTheEthernetSettingsWhichWriteAStaticAddress() {
        val navController = openOverview()
        // the device's Ethernet link is up (its twin's "isLinkUp"): the card says it is connected
        device.put("$twin/network-ethernet/v2/properties", """{"interfaces":[{"isDhcpEnabled":true,"isLinkUp":true}]}""")
        logIn()
        idleUntil { shows("PlantNet") && shows(app.getString(R.string.ethernet_title)) }
        assertTrue(node("connection_overview.ethernet_connection_item").config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.connected) })
        click("connection_overview.ethernet_connection_item")
        idleUntil { navController.currentDestination?.id == R.id.ethernetSettingsFragment && shows(app.getString(R.string.label_connection_ethernet_settings_title)) }
        click("ethernet_settings.dhcp_switch")
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "ethernet_settings.ip_address" } }
        type("ethernet_settings.ip_address", "192.168.0.10")
        type("ethernet_settings.subnet_mask", "255.255.255.0")
        type("ethernet_settings.gateway", "192.168.0.1")
        type("ethernet_settings.dns_server", "192.168.0.2")
        saveScreen(activity!!, "universe-19-ethernet-settings")
        // addresses that are none: each field says so, nothing is written
        val wrong = listOf("ip_address" to "192.168.0.300", "subnet_mask" to "255.255.255", "gateway" to "192.168.0.x", "dns_server" to "")
        wrong.forEach { (field, value) -> type("ethernet_settings.$field", value) }
        click("ethernet_settings.save_button")
        idleUntil { shows(app.getString(R.string.label_ethernet_ip_address_error_message)) }
        assertEquals(4, nodes().count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.label_ethernet_ip_address_error_message) } })
        assertTrue(device.requests.none { it == "PATCH /$twin/network-ethernet/v2/properties" })
        listOf("192.168.0.10", "255.255.255.0", "192.168.0.1", "192.168.0.2").forEachIndexed { i, value -> type("ethernet_settings.${wrong[i].first}", value) }
        // the keyboard's Done on the last field saves (EthernetKeyboardActionLambda)
        node("ethernet_settings.dns_server").config[SemanticsActions.OnImeAction].action!!.invoke()
        idleUntil { navController.currentDestination?.id == R.id.universeBrareDexFragment }
        assertEquals(R.id.universeBrareDexFragment, navController.currentDestination?.id)
        val ethernet = URL("${device.baseUrl}/$twin/network-ethernet/v2/properties").readText()
        assertTrue(ethernet, "\"isDhcpEnabled\":false" in ethernet && "\"ipAddress\":\"192.168.0.10\"" in ethernet && "\"gateway\":\"192.168.0.1\"" in ethernet)
        assertTrue(ethernet, "\"subnetMask\":\"255.255.255.0\"" in ethernet && "\"dnsServer\":\"192.168.0.2\"" in ethernet)
        // only the interface's settings are written: its link state stays the device's
        assertTrue(ethernet, "\"isLinkUp\":true" in ethernet)
    }

    /**
     * The overview's Wi-Fi card opens the device's Wi-Fi: its scan lists the networks in reach, the
     * device's own first; switching Wi-Fi off writes it to the device and empties the list.
     */
    @Test
    fun theWifiCardOpensTheDevicesWifiWithTheNetworksItsScanFinds() {
        // a stronger network than the device's own: the device's own is still listed first
        device.putWifiNetwork("Barn", 90, "WPA2")
        device.putWifiNetwork("PlantNet", 80, "WPA2", "WPA3")
        val navController = openOverview()
        logIn()
        idleUntil { shows("PlantNet") }
        clickText("PlantNet")
        idleUntil { navController.currentDestination?.id == R.id.wifiSettingsOverviewFragment && shows("Barn") }
        assertEquals(R.id.wifiSettingsOverviewFragment, navController.currentDestination?.id)
        assertTrue(device.requests.contains("PATCH /$twin/network-wlan/v2/properties"))
        val texts = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.indexOf("PlantNet") < texts.indexOf("Barn"))
        saveScreen(activity!!, "universe-19-connection-wifi-overview")

        clickText(app.getString(R.string.wifi_activate_button_title))
        // the switch writes the device's Wi-Fi off (no drawing here: the rows' leaving animation needs a hardware canvas)
        val wlan = { URL("${device.baseUrl}/$twin/network-wlan/v2/properties").readText() }
        val deadline = System.currentTimeMillis() + 10_000
        while ("\"isEnabled\":false" !in wlan() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(wlan().contains("\"isEnabled\":false"))
    }

    /**
     * A network chosen in the device's Wi-Fi opens its password screen: the installer types the key and
     * connects. A device that refuses the write leaves the screen with the connect error; the retry
     * writes the network, its key and security mode to the device's Wi-Fi and goes back to the Wi-Fi overview.
     */
    @Test
    fun aNetworkChosenInTheDevicesWifiIsJoinedWithThePasswordTheInstallerTypes() {
        device.putWifiNetwork("Barn", 40, "WPA2")
        val navController = openOverview()
        logIn()
        idleUntil { shows("PlantNet") }
        clickText("PlantNet")
        idleUntil { navController.currentDestination?.id == R.id.wifiSettingsOverviewFragment && shows("Barn") }
        clickText("Barn")
        idleUntil { navController.currentDestination?.id == R.id.wifiSettingsPasswordFragment && nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "wifi_password.connect_button" } }
        // no password, and with DHCP off addresses that are none: each field says so, nothing is written
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "wifi_password.dhcp_switch" && SemanticsProperties.Disabled !in it.config } }
        click("wifi_password.dhcp_switch")
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "wifi_password.ip_address" } }
        listOf("ip_address" to "192.168.1.256", "subnet_mask" to "255.255.255", "gateway" to "192.168.1.x", "dns_server" to "").forEach { (field, value) -> type("wifi_password.$field", value) }
        click("wifi_password.connect_button")
        idleUntil { shows(app.getString(R.string.error_password_empty)) && shows(app.getString(R.string.subnet_mask_error)) }
        assertTrue(shows(app.getString(R.string.error_password_empty)))
        assertEquals(3, nodes().count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.connection_error_short) } })
        click("wifi_password.dhcp_switch")
        assertEquals(R.id.wifiSettingsPasswordFragment, navController.currentDestination?.id)
        assertTrue("\"psk\"" !in URL("${device.baseUrl}/$twin/network-wlan/v2/properties").readText())
        type("wifi_password.password", "barn-key")
        saveScreen(activity!!, "universe-19-connection-wifi-password")

        device.refusesWrites = true
        // the keyboard's Done on the password connects, as the connect button does
        node("wifi_password.password").config[SemanticsActions.OnImeAction].action!!.invoke()
        idleUntil { shows(app.getString(R.string.connection_error)) }
        assertEquals(R.id.wifiSettingsPasswordFragment, navController.currentDestination?.id)
        // the password is marked until the field takes the focus again
        assertTrue(SemanticsProperties.Error in node("wifi_password.password").config)
        node("wifi_password.password").config[SemanticsActions.RequestFocus].action!!.invoke()
        idleUntil { SemanticsProperties.Error !in node("wifi_password.password").config }
        assertTrue(SemanticsProperties.Error !in node("wifi_password.password").config)

        device.refusesWrites = false
        click("wifi_password.retry_button")
        idleUntil { navController.currentDestination?.id == R.id.wifiSettingsOverviewFragment }
        val wlan = URL("${device.baseUrl}/$twin/network-wlan/v2/properties").readText()
        assertTrue(wlan, "\"ssid\":\"Barn\"" in wlan && "\"psk\":\"barn-key\"" in wlan && "\"securityMode\":\"WPA2\"" in wlan)
    }

    /** The device answers its twins only to the session its login opened: the token goes with each request after the login. */
    @Test
    fun theDevicesTwinsAreReadWithTheTokenOfTheLogin() {
        openOverview()
        device.requiresToken = true
        logIn()
        idleUntil { shows("PlantNet") }
        assertTrue(shows("PlantNet"))
    }

    /** The device's local administrator cannot be read: the overview's error sheet, its title in the theme's error colour. */
    @Test
    fun aFailedRequirementsCheckIsShownAsAnError() {
        openOverview(localAdmin = "not json", shown = R.string.connection_overview_sheet_error_title)
        val title = app.getString(R.string.connection_overview_sheet_error_title)
        val layouts = mutableListOf<TextLayoutResult>()
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals((LightColorSchemeProvider().invoke() as Y8.AppColors).errorContent, layouts.single().layoutInput.style.color)
    }

    /** A device whose firmware reports no features: after the login the overview says so and offers the firmware update, which opens. */
    @Test
    fun aDeviceWithUnsupportedFirmwareOffersTheFirmwareUpdate() {
        val navController = openOverview()
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{}}}""")
        logIn()
        idleUntil { shows(app.getString(R.string.connection_overview_firmware_not_supported_title)) }
        assertTrue(shows(app.getString(R.string.connection_overview_firmware_not_supported_title)))
        clickText(app.getString(R.string.connection_overview_go_to_firmware_update))
        idleUntil { navController.currentDestination?.id == R.id.firmwareUpdateFragment }
        assertEquals(R.id.firmwareUpdateFragment, navController.currentDestination?.id)
    }

    /** Pre-commissioning's "Next device": the device refuses the time it is set to; the overview's sheet says the system time is not set. */
    @Test
    fun aRefusedTimeWriteShowsTheSystemTimeSheet() {
        openOverview()
        logIn()
        idleUntil { shows("PlantNet") }
        device.refusesWrites = true
        click("connection_overview.next_device_button")
        idleUntil { shows(app.getString(R.string.connection_overview_system_time_error_title)) }
        assertTrue(shows(app.getString(R.string.connection_overview_system_time_error_title)))
    }
}
