package de.telnevio.installer.universe

import android.app.Activity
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
import app.navigation2.UniverseNavigationRoute
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import de.telnevio.apps.android.qrscanner.model.QrCodeData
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

/** Whether a text field shows [text]. */
internal fun fieldShows(text: String) = nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
