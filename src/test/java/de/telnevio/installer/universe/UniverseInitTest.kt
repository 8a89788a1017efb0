/*
 * Checks that the init view model, for each commissioning mode, emits the expected first route on
 * the navigator's screen flow. Each call to firstRoute builds a fresh navigator and view model,
 * collects the UI state on an unconfined scope, drains the main looper and then waits for the
 * first route.
 */
package de.telnevio.installer.universe

import android.os.Looper
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.init.UniverseInitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first step of the device installation flow: once its state is collected, the start screen
 * sends the route of the first screen for the commissioning mode the home menu passed in.
 */
@RunWith(RobolectricTestRunner::class)
class UniverseInitTest {
    @After fun tearDown() = stopKoin()

    private fun firstRoute(mode: UniverseCommissioningMode): UniverseNavigationRoute {
        val navigator = ScreenNavigator2()
        val viewModel = UniverseInitViewModel(mode, navigator)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Collecting uiState is what makes the view model send its route; without a collector,
        // first() below would only time out.
        scope.launch { viewModel.uiState.collect { } }
        // Runs whatever the view model posted to the main looper, since Robolectric does not run
        // it on its own.
        shadowOf(Looper.getMainLooper()).idle()
        try {
            // After two seconds with no route, the test fails with a TimeoutCancellationException
            // instead of hanging.
            return runBlocking { withTimeout(2_000) { navigator.screenFlow.first() } }
        } finally {
            // Cancelling stops the collector, so it does not outlive this call.
            scope.cancel()
        }
    }

    @Test
    fun commissioningStartsWithTheGuideAndTheOtherModesWithTheConnectionAssistance() {
        assertEquals(
            UniverseNavigationRoute.CustomerConnectionAssistanceRoute.GuideModeScreen(UniverseCommissioningMode.Commissioning),
            firstRoute(UniverseCommissioningMode.Commissioning),
        )
        // Each of these modes must lead to the connection assistance screen, carrying that same
        // mode.
        for (mode in listOf(
            UniverseCommissioningMode.PreCommissioningNetwork,
            UniverseCommissioningMode.Selftest,
            UniverseCommissioningMode.FirmwareUpdate,
        )) {
            assertEquals(
                UniverseNavigationRoute.CustomerConnectionAssistanceRoute.CustomerConnectionAssistanceScreen(mode),
                firstRoute(mode),
            )
        }
    }
}
