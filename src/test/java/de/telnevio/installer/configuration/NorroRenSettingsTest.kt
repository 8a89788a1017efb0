package de.telnevio.installer.configuration

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.apierror.DataState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsFragment
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The rapid shutdown settings of the device configuration, opened with the device's configuration
 * in the arguments as the overview's navigation opens it, saving to the device stand-in through the
 * app's digital-twin data layer (NorroRenRepository of DeviceInstallationModule).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NorroRenSettingsTest : OverviewScreenTest() {

    private val properties = "api/dt/plants/Plant:1/components/IGULD:SELF/rapid-shutdown/v2/properties"
    /** The settings alone, in a plain activity (no installation: the base's set-up and tear-down only). */
    private var settings: ActivityController<FragmentActivity>? = null

    @Before fun pointAtTheDevice() {
        device.put(properties, """{"operationMode":"Off"}""")
    }

    /** Closed before the base's tear-down, which lets the frame Compose's shared UI dispatcher still waits for run. */
    @After fun closeTheSettings() {
        settings?.pause()?.stop()?.destroy()
    }

    /** The screen as the overview's navigation opens it: the fragment with the device's setting in its arguments. */
    private fun open(): Pair<FragmentActivity, NorroRenSettingsFragment> {
        Semantics.begin()
        settings = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = settings!!.get()
        val fragment = NorroRenSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable("config", NorroRenConfiguration(NorroRenOperationMode.Off, null)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Semantics.idle()
        return activity to fragment
    }

    /** What the device answers for its rapid shutdown properties now. */
    private fun deviceSetting() = URL("${device.baseUrl}/$properties").readText()

    /** Runs the main looper until [done] holds (the write goes to the device on another thread). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; Semantics.idle(); Thread.sleep(20) }
    }

    @Test
    fun theChosenModeAndInitiatorAreSavedToTheDevice() {
        val (activity, fragment) = open()
        assertTrue(Semantics.shows("Rapid shutdown"))
        assertEquals(true, Semantics.selected("Off"))
        assertFalse("no initiator while off", Semantics.shows("Initiated by"))
        // the screen's default: a configuration without initiator is shown (and sent) with the digital input
        assertEquals(NorroRenInitiator.DigitalInput, fragment.viewModel.value.uiState.value.contentState.selectedConfig.initiator)

        Semantics.click("On")
        assertTrue(Semantics.shows("Initiated by"))
        Semantics.click("AC disconnection")
        assertEquals(true, Semantics.selected("AC disconnection"))
        saveScreen(activity, "norroren_settings")

        Semantics.click("Save and continue")
        // the write, the device's task and the read-back run until the save reports success
        idleUntil { fragment.viewModel.value.submittable.state.replayCache.lastOrNull() is DataState.Success }
        assertEquals("""{"operationMode":"On","initiator":"ACPvDscon"}""", deviceSetting())
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        assertEquals(UniverseNavigationRoute.UpScreen, runBlocking { withTimeoutOrNull(1_000) { navigator.screenFlow.first() } })
    }

    @Test
    fun aWriteTheDeviceRefusesShowsTheRetrySheetAndKeepsTheDevicesSetting() {
        device.refusesWrites = true
        val (activity, fragment) = open()
        Semantics.click("SunSpec shutdown")
        Semantics.click("Save and continue")
        idleUntil { Semantics.shows("Setting not saved") }
        assertTrue(Semantics.shows("Try again"))
        assertEquals(SheetState.NorroRenSheetState.Error, fragment.viewModel.value.uiState.value.sheetState)
        assertEquals("""{"operationMode":"Off"}""", deviceSetting())
        saveScreen(activity, "norroren_settings_refused")
    }

    @Test
    fun aCancelledRetrySheetStaysClosedWhenTheScreenComesBack() {
        device.refusesWrites = true
        val (_, fragment) = open()
        Semantics.click("Save and continue")
        idleUntil { Semantics.shows("Setting not saved") }
        Semantics.click("Cancel")
        idleUntil { !Semantics.shows("Setting not saved") }
        // the app goes to the background and comes back: the refused save does not reopen the sheet
        settings!!.pause().stop()
        settings!!.start().resume()
        Semantics.idle()
        assertEquals(SheetState.Hidden, fragment.viewModel.value.uiState.value.sheetState)
        assertFalse(Semantics.shows("Setting not saved"))
    }
}
