package de.telnevio.installer.universe

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.connection.state.ConnectionState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.device.DeviceServer
import app.connection.DeviceConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Job 19: the home menu's commissioning entry opens the device installation activity with the
 * commissioning mode (the intent of app.home.click.CommissioningClickListener); the activity hosts
 * the universe graph, whose init screen sends the first route for the mode, and ScreenNavigator
 * moves the NavHostFragment to the first screen. The device is the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseInstallationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        device.close()
    }

    /** As the home menu's listeners build it: the activity class and the mode extra. */
    private fun start(mode: UniverseCommissioningMode): UniverseInstallationActivity {
        val intent = Intent(app, UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", mode)
        controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        return controller!!.get()
    }

    private fun host(activity: UniverseInstallationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.universe_nav_host_fragment) as NavHostFragment

    @Test
    fun commissioningFromHomeStartsAtTheInitScreenAndMovesToTheFirstScreen() {
        val activity = start(UniverseCommissioningMode.Commissioning)
        val navController = host(activity).navController
        assertEquals(UniverseCommissioningMode.Commissioning, navController.getBackStackEntry(R.id.universeInitFragment).arguments?.getSerializable("commissioningMode"))
        assertEquals(R.id.preConnectionGuideFragment, navController.currentDestination?.id)
        saveScreen(activity, "universe-19-commissioning-guide")
    }

    @Test
    fun aDeviceThatStopsAnsweringShowsTheConnectionLostSheet() {
        val activity = start(UniverseCommissioningMode.Selftest)
        val viewModel = activity.getViewModel<UniverseInstallationViewModel>()
        val connection = activity.get<DeviceConnection>()
        // the attempt runs off the main thread and reports back on it: run the main looper until it has
        fun sheetAfterReconnect(expected: Class<out ConnectionState>): SheetState.SheetStateKind {
            val requests = device.requests.size
            viewModel.onReconnectClick()
            val deadline = System.currentTimeMillis() + 5_000
            while ((device.requests.size == requests || !expected.isInstance(connection.connectionState.value)) &&
                System.currentTimeMillis() < deadline
            ) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
            return viewModel.uiState.value.combinedSheetState.installationScoped
        }
        assertEquals(SheetState.Hidden, sheetAfterReconnect(ConnectionState.Connected::class.java))
        assertEquals(listOf("GET /api/v1/system/status"), device.requests)
        assertEquals(ConnectionState.Connected.INSTANCE, connection.connectionState.value)

        device.booted = false
        assertEquals(SheetState.SheetStateKind.Selection.LostSelection, sheetAfterReconnect(ConnectionState.LostState::class.java))
        assertNotNull(activity.window.decorView)
        saveScreen(activity, "universe-19-connection-lost")
    }
}
