package de.telnevio.installer.universe

import android.content.Intent
import android.os.Looper
import app.connection.DeviceAddress
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.saveScreen
import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import tracking.TrackingHistoryRepository
import java.net.URL
import java.time.Duration
import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The device basics: the screens reached by the routes the code sends (ScreenNavigator2 ->
 * ScreenNavigator -> nav_universe.xml), acting on the device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceBasicsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private val routes = mutableListOf<UniverseNavigationRoute>()
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    private val systemTime = "api/dt/plants/Plant:1/components/IGULD:SELF/system-time/v2/properties"

    @Before fun pointAtTheDevice() { System.setProperty(DeviceAddress.PROPERTY, device.baseUrl) }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /** The installation with [route] sent, as the code sends it, on its screen [destination]. */
    private fun open(route: UniverseNavigationRoute, destination: Int): UniverseInstallationActivity {
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        idleUntil { screen(activity) != null }
        activity.get<ScreenNavigator2>().showScreen(route)
        idleUntil { host(activity).navController.currentDestination?.id == destination }
        assertEquals(destination, host(activity).navController.currentDestination?.id)
        return activity
    }





    @Test
    fun theSystemTimeScreenSetsTheDevicesClockToThePhonesTime() {
        device.put(systemTime, """{"time":0}""") // a clock that was never set
        val activity = open(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen, R.id.systemTimeFragment)
        idleUntil { texts(activity).contains(app.getString(R.string.system_time_screen_success)) }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.system_time_screen_success)))
        // the device took the phone's time
        val time = Regex("\"time\":(\\d+)").find(URL("${device.baseUrl}/$systemTime").readText())!!.groupValues[1].toLong()
        assertTrue(Math.abs(time - System.currentTimeMillis()) < 60_000)
        saveScreen(activity, "universe-19-system-time")
    }

    @Test
    fun aDeviceRefusingTheTimeKeepsItsClockAndTheScreenOffersToContinue() {
        device.put(systemTime, """{"time":0}""")
        device.refusesWrites = true
        val activity = open(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen, R.id.systemTimeFragment)
        idleUntil { texts(activity).contains(app.getString(R.string.system_time_screen_mismatch)) }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.system_time_screen_mismatch)))
        assertTrue(texts(activity).contains(app.getString(R.string.button_continue)))
        assertTrue(URL("${device.baseUrl}/$systemTime").readText().contains("\"time\":0"))
        saveScreen(activity, "universe-19-system-time-refused")
    }

    /**
     * Commissioning as the program runs it (logInAtTheOverview) with the device's clock two hours off: after the login the
     * connection overview checks the clock and opens the system time (HandleAutoNavigationForSystemTimeCheck).
     */
    private fun reachTheSystemTime(): UniverseInstallationActivity {
        controller = logInAtTheOverview(device, backend, clock = System.currentTimeMillis() - 2 * 3600_000L)
        val activity = controller!!.get()
        idleDrawing(activity) { host(activity).navController.currentDestination?.id == R.id.systemTimeFragment }
        assertEquals(R.id.systemTimeFragment, host(activity).navController.currentDestination?.id)
        return activity
    }

    /** Once the phone's time is set, close goes back to the connection assistance on the back stack (the same entry, its arguments kept). */
    @Test
    fun onceTheTimeIsSetCloseGoesBackToTheConnectionAssistance() {
        val activity = reachTheSystemTime()
        val navController = host(activity).navController
        val assistance = navController.getBackStackEntry(R.id.customerConnectionAssistanceFragment)
        idleDrawing(activity) { shows(app.getString(R.string.system_time_screen_success)) }
        click("top_app_bar.close")
        idleDrawing(activity) { navController.currentDestination?.id == R.id.customerConnectionAssistanceFragment }

        assertEquals(R.id.customerConnectionAssistanceFragment, navController.currentDestination?.id)
        assertTrue(assistance === navController.currentBackStackEntry)
        assertEquals(R.id.locationAssistanceFragment, navController.previousBackStackEntry?.destination?.id)
    }

    /**
     * A device that keeps its clock: the installer closes the error sheet and continues; the connection overview on the back
     * stack shows the device's network again and does not send the installer back to the system time.
     */
    @Test
    fun continuingWithTheTimeStillOffGoesBackToTheConnectionOverviewOnce() {
        device.refusesWrites = true
        recordRoutes(routes)
        val activity = reachTheSystemTime()
        val navController = host(activity).navController
        val overview = navController.getBackStackEntry(R.id.universeBrareDexFragment)
        idleDrawing(activity) { shows(app.getString(R.string.system_time_screen_mismatch)) && nodes().any { SemanticsActions.Dismiss in it.config } }
        nodes().first { SemanticsActions.Dismiss in it.config }.config[SemanticsActions.Dismiss].action!!.invoke()
        idleDrawing(activity) { nodes().none { SemanticsActions.Dismiss in it.config } }
        clickText(listOf(screen(activity)!!), app.getString(R.string.button_continue))
        idleDrawing(activity) { navController.currentDestination?.id == R.id.universeBrareDexFragment && shows("PlantNet") }

        assertEquals(R.id.universeBrareDexFragment, navController.currentDestination?.id)
        assertTrue(overview === navController.currentBackStackEntry)
        assertTrue(shows("3001234567"))
        // the system time was sent once, by the first check
        assertEquals(UniverseNavigationRoute.UniverseConnectionRoute.UniverseBrareDexScreen, routes.last())
        assertEquals(1, routes.count { it == UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen })
    }

    @Test
    fun skippingThePortalRegistrationCompletesTheInstallationWithThePlantsLivePower() {
        device.put("api/v1/widgets/gauge/power?componentId=IGULD:SELF&type=PvProduction", """{"max": 12500.0, "value": 4321.0}""")
        val activity = open(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen, R.id.eldeTorIntroFragment)
        // frames only as the test advances the clock: the completion's spinners would otherwise advance it themselves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        clickText(listOf(screen(activity)!!), app.getString(R.string.onboarding_privacy_policy_accept_decline_cta))
        idleUntil { texts(activity).contains("12.50 kWp") }
        assertEquals(R.id.universeCompletionFragment, host(activity).navController.currentDestination?.id)
        // the completion connects to the device and shows the plant's power from its gauge widget
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("4321", "W", "12.50 kWp")))
        assertTrue(device.requests.contains("GET /api/v1/widgets/gauge/power"))
        saveScreen(activity, "universe-19-completion")
        clickText(listOf(screen(activity)!!), app.getString(R.string.connection_overview_back_to_main_menu))
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** The tracking history: the completion's "finished commissioning" is kept, so it is tracked once per history. */
    @Test
    fun theFinishedCommissioningIsKeptInTheTrackingHistory() {
        val activity = open(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen, R.id.eldeTorIntroFragment)
        val history = activity.get<TrackingHistoryRepository>()
        val kept = { runBlocking { history.getHistory().first().entries } }
        runBlocking { history.removeEntries() }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        clickText(listOf(screen(activity)!!), app.getString(R.string.onboarding_privacy_policy_accept_decline_cta))
        idleUntil { TrackingHistoryEntry.ActionUniverseFinishCommissioning in kept() }
        assertEquals(R.id.universeCompletionFragment, host(activity).navController.currentDestination?.id)
        assertEquals(setOf(TrackingHistoryEntry.ActionUniverseFinishCommissioning), kept())
    }

    /** The installation reconnects to the device, which then stops answering: a reconnect finds the connection lost. */
    private fun loseTheConnection(viewModel: UniverseInstallationViewModel, connection: DeviceConnection) {
        fun reconnect(expected: Class<out ConnectionState>) {
            val requests = device.requests.size
            viewModel.onReconnectClick()
            idleUntil { device.requests.size > requests && expected.isInstance(connection.connectionState.value) }
        }
        reconnect(ConnectionState.Connected::class.java)
        device.booted = false
        reconnect(ConnectionState.LostState::class.java)
    }

    /**
     * The system time screen keeps the installation's connection-lost sheet to itself only while it is shown: once Continue
     * leaves it, a device that stops answering shows that sheet again.
     */
    @Test
    fun afterTheSystemTimeALostConnectionShowsTheInstallationsSheet() {
        device.put(systemTime, """{"time":0}""")
        device.refusesWrites = true
        val activity = open(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen, R.id.systemTimeFragment)
        idleUntil { texts(activity).contains(app.getString(R.string.button_continue)) }
        clickText(listOfNotNull(screen(activity)), app.getString(R.string.button_continue))
        val viewModel = activity.getViewModel<UniverseInstallationViewModel>()
        val connection = activity.get<DeviceConnection>()
        loseTheConnection(viewModel, connection)
        idleUntil { viewModel.uiState.value.combinedSheetState.installationScoped != SheetState.Hidden }
        assertEquals(SheetState.SheetStateKind.Selection.LostSelection, viewModel.uiState.value.combinedSheetState.installationScoped)
    }

    /**
     * While the system time screen is shown, a device that stops answering shows the screen's own lost-connection sheet (the
     * installation's is kept hidden there); its Reconnect connects again and hides it.
     */
    @Test
    fun onTheSystemTimeALostConnectionShowsTheScreensSheetAndReconnectConnects() {
        device.put(systemTime, """{"time":0}""")
        val activity = open(UniverseNavigationRoute.DeviceInitializationRoute.SystemTimeScreen, R.id.systemTimeFragment)
        idleUntil { texts(activity).contains(app.getString(R.string.system_time_screen_success)) }
        val viewModel = activity.getViewModel<UniverseInstallationViewModel>()
        val connection = activity.get<DeviceConnection>()
        loseTheConnection(viewModel, connection)
        val title = app.getString(R.string.commissioning_error_state_connection_lost_title)
        idleDrawing(activity) { shows(title) }
        assertTrue(shows(title))
        assertEquals(SheetState.Hidden, viewModel.uiState.value.combinedSheetState.installationScoped)

        device.booted = true
        val reconnect = app.getString(R.string.commissioning_error_state_action_primary)
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == reconnect } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleDrawing(activity) { connection.connectionState.value is ConnectionState.Connected && !shows(title) }
        assertTrue(connection.connectionState.value is ConnectionState.Connected && !shows(title))
    }
}
