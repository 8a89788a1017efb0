/*
 * Opens the backup reserve screen two ways: alone in a plain FragmentActivity with
 * CalroNorReserveAction arguments for a 10000 Wh battery, or by tapping the reserve in the
 * installation's system overview. Both read the energy-management twin, which is seeded at 20 %
 * with the reserve switched off. The slider is driven through its semantics progress action.
 * Saving PATCHes the percent with isEnabled true. A refused write leaves the device unchanged and
 * keeps the choice, and Try again sends it again. The plain activity lives in `reserve` and is
 * destroyed in this class's @After, which JUnit runs before the base class's tear-down.
 */
package de.telnevio.installer.configuration

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import app.apierror.DataState
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.CalroNorReserveAction
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.configuration.Semantics.text
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveFragment
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.contrast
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
 * The backup battery reserve (CalroNorReserve) of the device configuration, opened from the system
 * overview's backup item or with the arguments the overview's CalroNorReserveAction gives it (a 10 kWh battery); it reads and writes the plant's
 * energy management on the device stand-in through the digital-twin data layer (DeviceRepository).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupReserveSettingsTest : OverviewScreenTest() {

    /**
     * Under the "plant" component, not under IGULD:SELF like the backup and battery twins.
     */
    private val properties = "api/dt/plants/Plant:1/components/plant/energy-management/v2/properties"
    /** The reserve alone, in a plain activity (the overview's installation is the base's [screen]). */
    private var reserve: ActivityController<FragmentActivity>? = null

    /**
     * isEnabled starts false, so finding true after a save shows the save switches the reserve on.
     */
    @Before fun pointAtTheDevice() {
        device.put(properties, """{"isWelbeDexEnabled":true,"backupReserve":{"backupReserveInPercent":20,"isEnabled":false}}""")
    }

    @After fun closeTheReserve() {
        reserve?.pause()?.stop()?.destroy()
    }

    /**
     * Returns once a "%" text is shown, that is once the device's reserve has been read into the
     * slider.
     */
    private fun open(): Pair<FragmentActivity, CalroNorReserveFragment> {
        Semantics.begin()
        reserve = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = reserve!!.get()
        // The capacity is passed as a string in Wh, and the screen's Wh figures derive from it: 20
        // % of 10000 is 2000 Wh.
        val fragment = CalroNorReserveFragment().apply { arguments = CalroNorReserveAction(batteryCapacity = "10000").arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // idleUntil does not fail on timeout; the callers' assertions catch a screen that never
        // loaded.
        idleUntil { Semantics.shows("%") }
        return activity to fragment
    }

    /**
     * The raw JSON text; callers match substrings, so they rely on the server's key order and on
     * compact output.
     */
    private fun deviceSetting() = URL("${device.baseUrl}/$properties").readText()

    /**
     * At most 150 rounds of idling the main looper plus a 20 ms sleep, so at least 3 s of waiting;
     * it returns silently if [done] never holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; Semantics.idle(); Thread.sleep(20) }
    }

    /** Moves the reserve slider to [percent], as a drag would. */
    private fun slide(percent: Float) {
        // Takes the first node offering SetProgress as the slider and calls its action with the
        // value in percent; the screen applies its own limits, such as the 3 % floor.
        Semantics.nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(percent)
        Semantics.idle()
    }

    /**
     * The view model's last replayed save state, null until a save has started.
     */
    private fun saved(fragment: CalroNorReserveFragment) =
        CalroNorReserveFragment.getViewModel(fragment).submittable.state.replayCache.lastOrNull()

    @Test
    fun theChosenReserveIsSavedToTheDevice() {
        val (activity, fragment) = open()
        // the device's reserve and what it keeps of the 10 kWh battery
        assertTrue(Semantics.nodes().map { it.text() }.toString(), Semantics.shows("20%"))
        // 20 % of the 10000 Wh battery.
        assertTrue(Semantics.shows("2000 Wh"))

        slide(45f)
        assertTrue(Semantics.shows("45%"))
        // Moving to 45 % updates the energy figure to 45 % of 10000, which is 4500 Wh.
        assertTrue(Semantics.nodes().map { it.text() }.toString(), Semantics.shows("4500 Wh"))
        saveScreen(activity, "backup_reserve_settings")
        // the button's label in its style's text colour, readable on the button
        val save = Semantics.nodes().first { it.text() == "Save and continue" }
        // Samples the point 8 px inside the button's left edge at mid-height and requires a ratio
        // of at least 4.5.
        assertTrue(contrast(save, activity.window.decorView, save.boundsInWindow.left.toInt() + 8, save.boundsInWindow.center.y.toInt()) >= 4.5)
        // Requests are logged as "METHOD path"; moving the slider alone must not PATCH.
        assertTrue("nothing is written before saving", device.requests.none { it.startsWith("PATCH") })

        Semantics.click("Save and continue")
        idleUntil { saved(fragment) is DataState.Success }
        // The percent and the enabled flag are written together in one backupReserve object.
        assertTrue(deviceSetting(), "\"backupReserve\":{\"backupReserveInPercent\":45,\"isEnabled\":true}" in deviceSetting())
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        // withTimeoutOrNull yields null after 1 s, which fails the comparison instead of hanging
        // the test.
        assertEquals(
            UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen,
            runBlocking { withTimeoutOrNull(1_000) { navigator.screenFlow.first() } },
        )
    }

    /** The installation with the overview route, until the overview lists the backup reserve (a 10 kWh battery, 20 %). */
    private fun theOverview(): Pair<ActivityController<UniverseInstallationActivity>, NavHostFragment> {
        // Seeds the features, backup type, its options and one 10000 Wh battery that the overview
        // needs before it lists the backup reserve.
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"battery-backup":{"versions":[2]},"energy-management":{"versions":[2]},"batteries":{"versions":[2]}}}}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/battery-backup/v2/properties", """{"backupType":"Eps"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/battery-backup/v2/options", """{"properties":{"backupType":{"enum":["None","Eps","Dlp"]}}}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/batteries/v2/properties",
            """{"batteryList":{"batteries":{"inlet-2":{"battery":{"name":"Home battery","serialNumber":"BAT-7731","manufacturer":"Voltra","model":"HV 10","capacity":10000}}}}}""")
        openTheOverview()
        // Reads the primary navigation fragment again each round, because it is replaced once the
        // overview is shown.
        until { host.childFragmentManager.primaryNavigationFragment?.view?.let { composeTexts(it) }.orEmpty().any { "Backup reserve" in it } }
        return screen!! to host
    }

    /**
     * The overview lists the battery backup of a device that offers it (its type and the energy
     * management's reserve); tapping the reserve opens the screen with the first battery's capacity.
     */
    @Test
    fun theOverviewsBackupReserveOpensTheReserveWithTheBatteryCapacity() {
        val (controller, host) = theOverview()
        val root = controller.get().window.decorView
        // These lambdas re-read the primary fragment on each call, so they follow the navigation
        // to the reserve screen.
        val view = { host.childFragmentManager.primaryNavigationFragment?.view }
        val texts = { view()?.let { composeTexts(it) }.orEmpty() }
        // Renders the whole window into an offscreen bitmap; the wait below draws before every
        // read of the texts.
        val draw = { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
        // The overview writes the reserve as "20 %" with a space, and the reserve screen as "20%".
        for (text in listOf("Home battery", "Backup", "Backup type", "Emergency power supply", "Backup reserve", "20 %")) {
            assertTrue("$text in ${texts()}", texts().any { text == it })
        }
        saveScreen(controller.get(), "system_overview_backup")

        clickText(listOfNotNull(view()), "Backup reserve")
        idleUntil { draw(); texts().any { "2000 Wh" in it } }
        assertEquals(R.id.calroNorReserveFragment, host.navController.currentDestination?.id)
        // The route carries the first battery's capacity of 10000 as its string argument.
        assertEquals("10000", host.navController.currentBackStackEntry?.arguments?.getString("batteryCapacity"))
        assertTrue(texts().toString(), "20%" in texts() && texts().any { "2000 Wh" in it })
        saveScreen(controller.get(), "backup_reserve_from_overview")
    }

    @Test
    fun theReserveCannotGoBelowThreePercent() {
        open()
        slide(1f)
        // A slide to 1 % is raised to 3 %, shown as 300 Wh (3 % of 10000).
        assertTrue(Semantics.shows("3%"))
        assertTrue(Semantics.shows("300 Wh"))
    }

    @Test
    fun aRefusedWriteKeepsTheDevicesReserveAndTryingAgainSavesIt() {
        val (activity, fragment) = open()
        // Refusal starts only after opening, so the initial read still succeeds.
        device.refusesWrites = true
        slide(60f)
        Semantics.click("Save and continue")
        idleUntil { Semantics.shows("Setting not saved") }
        // The device keeps its 20 % while the screen keeps the unsaved 60 %.
        assertTrue(deviceSetting(), "\"backupReserveInPercent\":20" in deviceSetting())
        assertTrue("the choice stays", Semantics.shows("60%"))
        saveScreen(activity, "backup_reserve_settings_refused")

        device.refusesWrites = false
        // The retry sends the kept 60 % again, now accepted.
        Semantics.click("Try again")
        idleUntil { saved(fragment) is DataState.Success }
        assertTrue(deviceSetting(), "\"backupReserveInPercent\":60" in deviceSetting())
    }
}
