package de.telnevio.installer.configuration

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.apierror.DataState
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.configuration.Semantics.text
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsFragment
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsUiState
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The AFCI settings screen (arc-fault protection) of the device configuration, opened as the
 * configuration overview opens it (the device's setting in the fragment's arguments), saving to the
 * device stand-in through the app's digital-twin data layer (AfciRepository of DeviceInstallationModule).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfciSettingsTest : OverviewScreenTest() {

    private val properties = "api/dt/plants/Plant:1/components/IGULD:SELF/afci/v2/properties"
    /** The settings alone, in a plain activity (no installation: the base's set-up and tear-down only). */
    private var settings: ActivityController<FragmentActivity>? = null

    @Before fun pointAtTheDevice() {
        device.put(properties, """{"afciEnabled":true,"manualRestart":"Off"}""")
    }

    /** Closed before the base's tear-down, which lets the frame Compose's shared UI dispatcher still waits for run. */
    @After fun closeTheSettings() {
        settings?.pause()?.stop()?.destroy()
    }

    /** The screen as the overview's navigation opens it: the fragment with the device's setting in its arguments. */
    private fun open(): Pair<FragmentActivity, AfciSettingsFragment> {
        Semantics.begin()
        settings = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = settings!!.get()
        val fragment = AfciSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable("afciConfiguration", AfciConfiguration(true, AfciRestartType.Off)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Semantics.idle()
        return activity to fragment
    }

    /** What the device answers for its AFCI properties now. */
    private fun deviceSetting() = URL("${device.baseUrl}/$properties").readText()

    /** Runs the main looper until [done] holds (the write goes to the device on another thread). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; Semantics.idle(); Thread.sleep(20) }
    }

    @Test
    fun theChosenRestartTypeIsSavedToTheDevice() {
        val (activity, fragment) = open()
        val texts = Semantics.nodes().map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Arc-fault protection") })
        assertEquals(true, Semantics.selected("Manual restart"))
        assertEquals(false, Semantics.selected("Automatic restart, limited"))

        Semantics.click("Automatic restart, limited")
        assertEquals(true, Semantics.selected("Automatic restart, limited"))
        saveScreen(activity, "afci_settings")
        assertTrue("nothing is written before saving", device.requests.none { it.startsWith("PATCH") })

        Semantics.click("Save and continue")
        // the write, the device's task and the read-back run until the save reports success
        idleUntil { fragment.viewModel.value.setAfciSubmittable.state.replayCache.lastOrNull() is DataState.Success }
        assertTrue(deviceSetting(), "\"manualRestart\":\"FiveErrIn24h\"" in deviceSetting())
        // after the device took it, the screen leaves for the configuration overview
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        assertEquals(UniverseNavigationRoute.UpScreen, runBlocking { withTimeoutOrNull(1_000) { navigator.screenFlow.first() } })
    }

    @Test
    fun aWriteTheDeviceRefusesKeepsTheChoiceAndOffersToRetry() {
        device.refusesWrites = true
        val (activity, fragment) = open()
        Semantics.click("Automatic restart")
        Semantics.click("Save and continue")
        idleUntil { Semantics.shows("Setting not saved") }
        assertTrue(Semantics.shows("Try again"))
        val state = fragment.viewModel.value.uiState.value
        assertTrue(state.toString(), state is AfciSettingsUiState.Data)
        assertEquals(AfciRestartType.On, state.config.afciRestartType)
        assertEquals(SheetState.ConfigurationFailed.Generic, state.sheetState)
        assertTrue(deviceSetting(), "\"manualRestart\":\"Off\"" in deviceSetting())
        saveScreen(activity, "afci_settings_refused")
    }
}
