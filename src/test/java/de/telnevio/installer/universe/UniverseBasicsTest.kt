package de.telnevio.installer.universe

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.Manifest
import app.connection.DeviceAddress
import app.installation.InstallationLocationSource
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import repository.InstallationLocationRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * The device basics: screens of the installation graph reached by the routes their view
 * models send (ScreenNavigator2 -> ScreenNavigator -> nav_universe.xml). The device is the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseBasicsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() { System.setProperty(DeviceAddress.PROPERTY, device.baseUrl) }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY), device)

    private fun start(mode: UniverseCommissioningMode): UniverseInstallationActivity {
        controller = launchInstallation(mode)
        idle()
        return controller!!.get()
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }

    private fun navController(activity: UniverseInstallationActivity) = host(activity).navController

    /** The view of the screen on top (its own Compose content, inside the installation's). */
    private fun screen(activity: UniverseInstallationActivity): View {
        draw(activity)
        return host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** Draws the window (the installation's Compose content lays out the hosted screens when it draws). */
    private fun draw(activity: UniverseInstallationActivity) {
        val root = activity.window.decorView
        repeat(3) {
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    private fun find(view: View, type: Class<*>): View? = if (type.isInstance(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    @Test
    fun theDashboardRouteOpensTheDevicesPagesAndBackLeavesIt() {
        val activity = start(UniverseCommissioningMode.Commissioning)
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.DashboardRoute.DashboardScreen)
        idle(); draw(activity)
        assertEquals(R.id.universeDashboardFragment, navController(activity).currentDestination?.id)
        val webView = find(activity.window.decorView, WebView::class.java) as WebView
        // the device's own pages, at the address the installation reaches it
        assertEquals(device.baseUrl.substringAfter("://"), shadowOf(webView).lastLoadedUrl.substringAfter("://").trimEnd('/'))
        saveScreen(activity, "universe-19-dashboard")
        // no page history: back leaves the dashboard for the screen before it
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.preConnectionGuideFragment, navController(activity).currentDestination?.id)
    }

    /** Commissioning: the guide's first step goes on to the location assistance. */
    private fun toLocationAssistance(): UniverseInstallationActivity {
        val activity = start(UniverseCommissioningMode.Commissioning)
        clickText(listOf(screen(activity)), app.getString(R.string.universe_bluetooth_instruction_page_preparations_dialog_hint_install_device))
        idle()
        return activity
    }

    @Test
    fun theGuideLeadsToTheLocationAssistanceWhichCanBeSkipped() {
        val activity = toLocationAssistance()
        assertEquals(R.id.locationAssistanceFragment, navController(activity).currentDestination?.id)
        // the location permission is still to be asked: the assistance explains it
        assertTrue(composeTexts(screen(activity)).contains(app.getString(R.string.installation_installationAssistant_locationAssistance_title)))
        saveScreen(activity, "universe-19-location-assistance")
        clickText(listOf(screen(activity)), app.getString(R.string.global_action_skip))
        idle()
        assertEquals(R.id.customerConnectionAssistanceFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun withThePermissionButNoPositionTheLocationFailsAndTheInstallationGoesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = toLocationAssistance()
        // nothing to ask: the phone's position is looked up at once; the phone has none
        assertEquals(InstallationLocationSource.Failure, activity.get<InstallationLocationRepository>().locationState.value)
        assertEquals(R.id.customerConnectionAssistanceFragment, navController(activity).currentDestination?.id)
    }
}
