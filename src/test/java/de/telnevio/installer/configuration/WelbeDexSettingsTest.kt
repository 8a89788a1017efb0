/*
 * Tests the energy management settings screen alone, outside the overview's navigation, in a
 * Robolectric FragmentActivity with arguments from WelbeDexSettingsAction. Semantics.begin must
 * run before the activity starts, so that only this activity's windows are read. The served twin
 * has the management off with profile p1 selected. One test turns it on, picks p2, saves, and
 * checks both the stored JSON and the navigator's up route. The other test checks that, without an
 * energy meter, the switch is disabled and the device is never asked.
 */
package de.telnevio.installer.configuration

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import app.apierror.DataState
import app.navigation.args.WelbeDexSettingsAction
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsFragment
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
 * The energy management settings (WelbeDex) of the device configuration, opened with the arguments the
 * overview's WelbeDexSettingsAction gives it; it reads and writes the plant's energy management on the
 * device stand-in through the digital-twin data layer (DeviceRepository).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelbeDexSettingsTest : OverviewScreenTest() {

    private val properties = "api/dt/plants/Plant:1/components/plant/energy-management/v2/properties"
    /** The settings alone, in a plain activity (the overview's installation is the base's [screen]). */
    private var settings: ActivityController<FragmentActivity>? = null

    /**
     * With isWelbeDexEnabled false, the profile list starts hidden. Tapping the switch is what
     * reveals it.
     */
    @Before fun pointAtTheDevice() {
        device.put(properties, """{"isWelbeDexEnabled":false,"selectedProfileId":"p1","profiles":[
            {"id":"p1","name":"Self-consumption","seasonPlans":[{"weekDayPlans":[{"defaultOpMode":"SelfConsumption"}]}]},
            {"id":"p2","name":"Battery idle","seasonPlans":[{"weekDayPlans":[{"defaultOpMode":"BatteryIdle"}]}]}]}""")
    }

    /**
     * The safe calls skip the teardown when open never ran.
     */
    @After fun closeTheSettings() {
        settings?.pause()?.stop()?.destroy()
    }

    private fun open(energyMeter: Boolean): Pair<FragmentActivity, WelbeDexSettingsFragment> {
        Semantics.begin()
        // setup() drives the activity through create, start and resume before the fragment is
        // added.
        settings = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = settings!!.get()
        val fragment = WelbeDexSettingsFragment().apply { arguments = WelbeDexSettingsAction(energyMeter).arguments }
        // commitNow attaches the fragment at once, so the wait below can already see its
        // composition.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { Semantics.shows("Automatic energy management") }
        return activity to fragment
    }

    /**
     * Makes at most 150 attempts, each running five 20 ms looper frames plus 20 ms of real sleep,
     * so about 3 s of wall time. It returns silently when the condition never holds, which leaves
     * the failure to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; Semantics.idle(); Thread.sleep(20) }
    }

    @Test
    fun theChosenProfileIsSavedToTheDevice() {
        val (activity, fragment) = open(energyMeter = true)
        assertFalse("the profiles show while energy management is on", Semantics.shows("Battery idle"))
        Semantics.click("Automatic energy management")
        idleUntil { Semantics.shows("Battery idle") }
        // Self-consumption is selected because the served twin's selectedProfileId is p1.
        assertEquals("the device's profile is the chosen one", true, Semantics.selected("Self-consumption"))
        Semantics.click("Battery idle")
        assertEquals(true, Semantics.selected("Battery idle"))
        assertEquals(false, Semantics.selected("Self-consumption"))
        saveScreen(activity, "energy_management_settings")

        Semantics.click("Save and continue")
        // lastOrNull is null until the submit emits anything, so this keeps waiting until a
        // Success is replayed.
        idleUntil { fragment.viewModel.submittable.state.replayCache.lastOrNull() is DataState.Success }
        val stored = URL("${device.baseUrl}/$properties").readText()
        // Substring checks depend on the server storing compact JSON. emMode was absent from the
        // served body, so it must come from the save.
        assertTrue(stored, "\"selectedProfileId\":\"p2\"" in stored && "\"isWelbeDexEnabled\":true" in stored && "\"emMode\":\"ManualProfile\"" in stored)
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        // withTimeoutOrNull gives null after 1 s when no route is emitted. The assertion then
        // fails instead of hanging.
        assertEquals(UniverseNavigationRoute.UpScreen, runBlocking { withTimeoutOrNull(1_000) { navigator.screenFlow.first() } })
    }

    @Test
    fun withoutAnEnergyMeterTheSwitchIsOffAndTheDeviceIsNotAsked() {
        val (activity, _) = open(energyMeter = false)
        assertTrue(Semantics.shows("needs an energy meter"))
        assertTrue("the switch can't be turned on", SemanticsProperties.Disabled in Semantics.clickable("Automatic energy management").config)
        // Checks every recorded request line, so any energy-management read or write fails the
        // test.
        assertTrue(device.requests.toString(), device.requests.none { "energy-management" in it })
        saveScreen(activity, "energy_management_no_meter")
    }
}
