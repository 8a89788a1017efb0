package de.telnevio.installer.universe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.NavigationCallback
import app.navigation2.ScreenNavigator
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.features.login.windowRoots
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The installation's NavHostFragment. */
internal fun host(activity: UniverseInstallationActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment

/** The view of the screen the NavHostFragment shows (the window is drawn first: the Compose shell lays it out then). */
internal fun screen(activity: UniverseInstallationActivity): View? {
    val root = activity.window.decorView
    if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    return host(activity).childFragmentManager.primaryNavigationFragment?.view
}

internal fun texts(activity: UniverseInstallationActivity) = screen(activity)?.let { composeTexts(it) } ?: emptyList()

/** Runs the main looper until [done] holds (the device calls run off the main thread and report back on it). */
internal fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}

/** The connection assistance's scan: the scanner reads the device's QR code, and the phone joins the Wi-Fi it names. */
internal fun scanTheDevice(activity: UniverseInstallationActivity) {
    clickText(listOf(screen(activity)!!), activity.getString(R.string.universe_customer_connection_assistance_scan))
    val scanner = shadowOf(activity).nextStartedActivityForResult
    val qrCode = QrCodeData("WPA2", "SMA3001234567", "device-key", "", "PIC0123", "RID4567", "3001234567", 9405)
    shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("_result_extra", qrCode))
    // the platform answers the request for the device's network
    val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
    idleUntil { network.networkCallbacks.isNotEmpty() }
    network.networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))
}

/** The Compose roots of every window, the screens the installation's Compose content hosts too. */
private fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

internal fun nodes() = windowRoots().flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

internal fun shows(text: String) = nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

internal fun node(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

internal fun type(tag: String, text: String) { node(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); Semantics.idle() }

internal fun click(tag: String) { node(tag).config[SemanticsActions.OnClick].action!!.invoke(); Semantics.idle() }

/** Records the routes the installation navigates by into [routes], on their way to ScreenNavigator. */
internal fun recordRoutes(routes: MutableList<UniverseNavigationRoute>) = loadKoinModules(module {
    factory<NavigationCallback> { (activity: FragmentActivity, nav: NavController) ->
        NavigationCallback { routes += it; ScreenNavigator(activity, nav).onNavigate(it) }
    }
})

/** Types [text] into the text field labelled [label]. */
internal fun typeInto(label: String, text: String) {
    nodes().first { n -> SemanticsActions.SetText in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it.text } }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text)); Semantics.idle()
}

/** From the portal registration's intro, "Start registration" up to the PIC/RID step once it shows [pic]. */
internal fun openPortalPicRid(activity: UniverseInstallationActivity, pic: String) {
    GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen)
    idleDrawing(activity, 20_000) { host(activity).navController.currentDestination?.id == R.id.eldeTorIntroFragment && "Start registration" in texts(activity) }
    clickText(listOf(screen(activity)!!), "Start registration")
    idleDrawing(activity, 20_000) { host(activity).navController.currentDestination?.id == R.id.eldeTorPicRidFragment && fieldShows(pic) }
}

/** Types [pic] and [rid] into the PIC/RID step's two fields. */
internal fun typePicRid(pic: String, rid: String) = nodes().filter { SemanticsActions.SetText in it.config }.zip(listOf(pic, rid))
    .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }

/** Whether a text field shows [text]. */
internal fun fieldShows(text: String) = nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

/** [idleUntil] that draws [activity]'s window each round (the Compose shell and its sheets lay out then). */
internal fun idleDrawing(activity: Activity, timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < deadline) {
        activity.window.decorView.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    Semantics.idle()
}

private const val TWIN = "api/dt/plants/Plant:1/components/IGULD:SELF"

/**
 * Commissioning from the activity's start up to the connection overview's login: the guide, location and connection assistance
 * by the routes their view models send (the scanned device is one of the app's own), the login sent. The device (a local
 * administrator, a connected Wi-Fi, its clock at [clock]) offers [features] (JSON members) besides its networks.
 */
internal fun logInAtTheOverview(device: DeviceServer, backend: BackendServer, features: String = "", clock: Long = System.currentTimeMillis()): ActivityController<UniverseInstallationActivity> {
    ShadowChoreographer.setPaused(true)
    pointAt(device, backend)
    device.putUser("admin", "secret")
    device.put("$TWIN/local-admin/v2/properties", """{"user": {"userName": "admin"}}""")
    seedNetworks(device, features, clock)
    device.put("$TWIN/local-device/v2/properties", """{"clusterType":"Secondary","name":"Inverter"}""")

    val app = RuntimeEnvironment.getApplication()
    val controller = launchInstallation(UniverseCommissioningMode.Commissioning)
    val activity = controller.get()
    idleDrawing(activity) { activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) != null }
    val navController = host(activity).navController
    val send = { route: UniverseNavigationRoute -> GlobalContext.get().get<ScreenNavigator2>().showScreen(route) }
    idleDrawing(activity) { navController.currentDestination?.id == R.id.preConnectionGuideFragment }
    send(UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen)
    idleDrawing(activity) { navController.currentDestination?.id == R.id.locationAssistanceFragment }
    send(UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute.CustomerConnectionAssistanceDetailScreen(UniverseCommissioningMode.Commissioning))
    idleDrawing(activity) { shows(app.getString(R.string.universe_customer_connection_assistance_scan)) }
    scanTheDevice(activity)
    idleDrawing(activity) { shows(app.getString(R.string.login_form_title)) }
    logIn()
    return controller
}

/**
 * Commissioning up to the cluster type screen: [logInAtTheOverview], then the connection overview's "Continue". Returns once
 * the screen has read the device's cluster type (no spinner: a later read would restart a running write).
 */
internal fun openClusterType(device: DeviceServer, backend: BackendServer, features: String = ""): ActivityController<UniverseInstallationActivity> {
    val controller = logInAtTheOverview(device, backend, features)
    val activity = controller.get()
    val navController = host(activity).navController
    val app = RuntimeEnvironment.getApplication()
    // the device's Wi-Fi is connected: commissioning goes on
    idleDrawing(activity) { shows("PlantNet") }
    click("connection_overview.continue_button")
    idleDrawing(activity) { navController.currentDestination?.id == R.id.clusterTypeFragment && shows(app.getString(R.string.cluster_type_sub_device_title)) &&
        nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
    return controller
}

/**
 * The cluster type's "Continue" after a choice: the screen sends the choice once it has read the device's name (a read whose
 * answer it does not show); a tap before that sends nothing, so the installer taps again until the device gets the write.
 */
internal fun continueClusterType(activity: Activity, device: DeviceServer) {
    val write = "PATCH /$TWIN/local-device"
    repeat(5) {
        if (device.requests.none { it.startsWith(write) }) {
            click("cluster_type.continue_button")
            idleDrawing(activity, 2_000) { device.requests.any { it.startsWith(write) } }
        }
    }
}

/** Taps the screen's close (its top bar's action, [tag]) and waits for the installation's close sheet; whether it shows. */
internal fun closeAsksFirst(activity: Activity, tag: String = "top_app_bar.action_button"): Boolean {
    idleDrawing(activity) { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    click(tag)
    val title = activity.getString(R.string.universe_installation_close_title)
    idleDrawing(activity) { shows(title) }
    return shows(title)
}

/** A test's end: the activity closed, Koin stopped, the stand-ins' system [properties] cleared and the [standIns] closed. */
internal fun closeInstallation(controller: ActivityController<*>?, properties: List<String>, vararg standIns: AutoCloseable) {
    controller?.pause()?.stop()?.destroy()
    // Let the frame that Compose's shared UI dispatcher still waits for run, so that later tests' Compose content gets frames.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    stopKoin()
    properties.forEach { System.clearProperty(it) }
    standIns.forEach { it.close() }
}

/** The installation as the home menu's listeners start it: the activity with the commissioning [mode] as its extra. */
internal fun launchInstallation(mode: UniverseCommissioningMode): ActivityController<UniverseInstallationActivity> = Robolectric.buildActivity(UniverseInstallationActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java).putExtra("nav.arg.universe.commissioning.mode", mode)).setup()

/** Points the app at the device stand-in and at the back end's remote configuration, [remoteConfig] (the supported devices). */
internal fun pointAt(device: DeviceServer, backend: BackendServer, remoteConfig: String = """{"supported_devices": {"supportedDevicesByType": {"lynx": [9401, 9405]}}}""") {
    System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
    backend.put("remote-config", remoteConfig)
    System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, backend.baseUrl + "remote-config")
}

/** The device's supported features (Ethernet, Wi-Fi and [features], JSON members), its Ethernet (no link) and connected Wi-Fi twins, its clock at [clock]. */
internal fun seedNetworks(device: DeviceServer, features: String = "", clock: Long = System.currentTimeMillis()) {
    device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
        """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"network-ethernet":{"versions":[2]},"network-wlan":{"versions":[2]}${if (features.isEmpty()) "" else ",$features"}}}}""")
    device.put("$TWIN/network-ethernet/v2/properties", """{"interfaces":[{"isDhcpEnabled":true,"isLinkUp":false}]}""")
    device.put("$TWIN/network-wlan/v2/properties", """{"isEnabled":true,"ssid":"PlantNet","connectionStatus":"Connected"}""")
    device.put("$TWIN/system-time/v2/properties", """{"time":$clock}""")
}

/** The view of the screen the NavHostFragment shows, its window drawn three times with the main looper run 50 ms after each. */
internal fun drawnScreen(activity: UniverseInstallationActivity): View {
    val root = activity.window.decorView
    repeat(3) { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    return host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
}

/** The installer logs in to the device at the connection overview with the account the device knows (admin/secret). */
internal fun logIn() {
    type("login_form.username_text_field", "admin")
    type("login_form.password_text_field", "secret")
    click("connection_overview.log_in_button")
}

/** Taps the node that shows exactly [text] and takes taps. */
internal fun clickLabel(text: String) {
    nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } && SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    Semantics.idle()
}

/** Points the app at the device stand-in and at the back end stand-in as the portal (the mock environment, 2). */
internal fun pointAtThePortal(device: DeviceServer, backend: BackendServer) {
    System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
    System.setProperty("installer.mock.url", backend.baseUrl)
    RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
}
