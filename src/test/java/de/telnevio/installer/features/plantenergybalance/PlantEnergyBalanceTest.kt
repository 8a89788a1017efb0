/*
 * Drives PlantEnergyBalanceActivity under Robolectric against a local BackendServer and checks
 * what the live and history tabs render for plant 7001. Each test puts server responses, opens the
 * activity with an intent carrying the plant extras, and polls with awaitUntil until the expected
 * text appears in a tab's fragment view. It then asserts on the rendered texts and on the request
 * lines the server recorded. start points the app at the server through the installer.mock.url
 * property and environment preference 2 before any activity is built. tearDown destroys the
 * activity before it stops Koin and closes the server.
 */
package de.telnevio.installer.features.plantenergybalance

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker
import de.telnevio.installer.features.plant_profile.view.SolroLioActivity
import de.telnevio.installer.features.plantenergybalance.energydashboard.view.LiveEnergyDashboardFragment
import de.telnevio.installer.features.plantenergybalance.valnevia.view.HistoryEnergyDashboardFragment
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyBalanceActivity
import de.telnevio.installer.contrast
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The plant energy balance as the plant list opens it (the plant's id, start-up, last PV
 * power and image links): the live tab shows the plant and its recent energy balance from the
 * monitoring service; the history tab loads the day's generation with the day's totals.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantEnergyBalanceTest {
    /**
     * A new server is created in start for each test, and every awaitUntil failure message
     * includes its recorded requests.
     */
    private lateinit var server: BackendServer
    /**
     * Stays null until a test opens an activity, so tearDown only winds down an activity that was
     * actually built.
     */
    private var controller: ActivityController<PlantEnergyBalanceActivity>? = null

    /**
     * Runs before each test body, so the property and the preference are set before any activity
     * is built.
     */
    @Before fun start() {
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit() writes synchronously, unlike apply(), so the environment value is stored before
        // the test goes on to build the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    /**
     * Koin is stopped only after the activity is destroyed and pending main-thread work has run,
     * so that work still runs with Koin started.
     */
    @After fun tearDown() {
        // Walks the activity back down from the resumed state that setup() reached.
        controller?.pause()?.stop()?.destroy()
        // Advances the shadow main looper's clock by 100 ms and runs the tasks that fall due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        // Cleared so this test's server address does not carry over into later tests in the same
        // JVM.
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /** Opens plant 7001's energy balance; a null [startUp] or [lastPvPower] is left out of the intent. */
    private fun open(startUp: String? = "2024-04-18T08:00:00", lastPvPower: Double? = 2450.0): PlantEnergyBalanceActivity {
        // The id is always "7001". For example, open(startUp = null, lastPvPower = null) sends
        // only the id extra, and the image-link extras are never added here.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlantEnergyBalanceActivity::class.java)
            .putExtra("plant_id_extra", "7001")
        startUp?.let { intent.putExtra("plant_start_up_extra", it) }
        lastPvPower?.let { intent.putExtra("plant_last_pv_power", it) }
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        controller = Robolectric.buildActivity(PlantEnergyBalanceActivity::class.java, intent).setup()
        // Stored in controller so that tearDown can destroy the activity.
        return controller!!.get()
    }

    /**
     * Each round runs the main-looper tasks due within 50 ms of shadow time, then sleeps 20 ms of
     * real time so other threads can progress, until condition holds or 30 s of wall clock have
     * passed. The final assertion evaluates condition once more, so a condition that becomes true
     * at the deadline still passes. On failure the message shows shown() and every request the
     * server logged.
     */
    private fun awaitUntil(what: String, shown: () -> Any = { "" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what (${shown()}); server saw ${server.requests}", condition())
    }

    /**
     * Collects the text of visible TextViews depth-first in child order. A ViewGroup that is not
     * VISIBLE cuts off its whole subtree. Button subclasses TextView, so button labels are
     * included.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the tab's page (0 live, 1 history) shows, once its fragment has a view. */
    private fun pageTexts(activity: PlantEnergyBalanceActivity, page: Int): List<String> {
        // Any page other than 0 is taken as the history tab.
        val type = if (page == 0) LiveEnergyDashboardFragment::class.java else HistoryEnergyDashboardFragment::class.java
        // Returns an empty list while the fragment is missing or has no view, so awaitUntil keeps
        // polling instead of throwing.
        val view = activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view ?: return emptyList()
        return texts(view)
    }

    /**
     * Puts a Day response and a recent response, opens the activity, checks the live tab's
     * readings, then switches to history and checks both the day and the month requests and their
     * totals, and finally checks the profile button.
     */
    @Test
    fun theLiveTabShowsTheBalanceAndTheHistoryTabLoadsTheDay() {
        // ISO date in the default zone. The same value goes into the Day response's times and into
        // the date= parameter expected later.
        val today = LocalDate.now().toString()
        // The Day total pvGeneration 12400.0 is what the history later awaits as "12.40 kWh", that
        // is 12400 / 1000 with two decimals.
        server.put("monitoring/v1/plants/7001/measurements/sets/energyBalance/Day", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"},
            "set": [{"time": "${today}T09:00:00", "pvGeneration": 1200.0}, {"time": "${today}T10:00:00", "pvGeneration": 2450.0},
                    {"time": "${today}T11:00:00", "pvGeneration": 3100.0}],
            "total": {"pvGeneration": 12400.0, "totalConsumption": 8300.0, "batteryCharging": 2100.0, "batteryDischarging": 900.0,
                       "gridFeedIn": 4100.0, "gridConsumption": 1500.0, "selfConsumption": 8300.0, "autarkyRate": 0.82, "selfConsumptionRate": 0.67}}""")
        // The rates as the live tab reads them: fractions (it shows them as percentages).
        server.put("monitoring/v1/plants/7001/measurements/sets/energyBalance/recent", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"},
            "set": [{"time": "${today}T10:00:00", "pvGeneration": 2450.0, "directConsumption": 820.0, "totalConsumption": 1100.0,
                     "batteryCharging": 600.0, "batteryDischarging": 0.0, "batteryStateOfCharge": 64.0, "gridFeedIn": 1030.0,
                     "gridConsumption": 280.0, "totalGeneration": 2450.0, "selfConsumption": 1420.0, "selfConsumptionRate": 0.579, "autarkyRate": 0.745}]}""")
        val app = RuntimeEnvironment.getApplication()
        // Built by hand rather than through open(), so that it also carries empty image links.
        val intent = Intent(app, PlantEnergyBalanceActivity::class.java)
            .putExtra("plant_id_extra", "7001")
            .putExtra("plant_start_up_extra", "2024-04-18T08:00:00")
            .putExtra("plant_last_pv_power", 2450.0)
            .putExtra("plant_small_image_link", "")
            .putExtra("plant_large_image_link", "")
        controller = Robolectric.buildActivity(PlantEnergyBalanceActivity::class.java, intent).setup()
        val activity = controller!!.get()

        // Live: the plant and its recent energy balance (seeded for plant 7001).
        awaitUntil("the live balance", { pageTexts(activity, 0) }) { "64.0%" in pageTexts(activity, 0) && "Rooftop Schmidt" in pageTexts(activity, 0) }
        val live = pageTexts(activity, 0)
        saveScreen(activity, "07-energy-balance-live")
        // The intent's last PV power and the recent set's pvGeneration are both 2450, so this
        // check passes whichever source the reading uses.
        assertTrue("$live", "2450 W" in live)
        assertTrue("$live", "10.00 kWp" in live)
        // A rate fraction is multiplied by 100 and shown with one decimal: 0.579 gives "57.9%" and
        // 0.745 gives "74.5%". batteryStateOfCharge 64.0 is already a percentage and shows as
        // "64.0%".
        assertTrue("$live", "57.9%" in live && "74.5%" in live)
        // Pins each rate to its own view, so swapped bindings fail even though both texts appear
        // on the page.
        assertEquals(listOf("57.9%", "74.5%"), listOf(R.id.tvSelfConsumptionRate, R.id.tvSelfSufficiencyQuota).map { activity.findViewById<TextView>(it).text.toString() })
        // The grid's feed-in and supply, each in its own reading.
        assertEquals(listOf("1030 W", "280 W"), listOf(R.id.viewGridFeedIn, R.id.viewGridSuppliedPower).map { activity.findViewById<View>(it).findViewById<TextView>(R.id.value).text.toString() })
        assertTrue("$live", "Gartenweg 12, 34117 Kassel" in live)

        // History: the day is asked for with its totals, which fill the readings.
        activity.findViewById<TabLayout>(R.id.energy_balance_tabs).getTabAt(1)!!.select()
        awaitUntil("the day's history", { pageTexts(activity, 1) }) { "12.40 kWh" in pageTexts(activity, 1) }
        val history = pageTexts(activity, 1)
        saveScreen(activity, "07-energy-balance-history")
        // Both query parameters must appear on the same request line; their order is not fixed by
        // this check.
        assertTrue(server.requests.toString(), server.requests.any {
            it.startsWith("GET /monitoring/v1/plants/7001/measurements/sets/energyBalance/Day") && "date=$today" in it && "withTotal=true" in it
        })
        // Totals below 10 kWh keep their unit (8.3 kWh consumed reads 8300 Wh).
        assertTrue("$history", "8300 Wh" in history && "4100 Wh" in history)
        // The history fragment has a view by now because its text was awaited, so requireView does
        // not throw.
        val historyView = activity.supportFragmentManager.fragments.first { it is HistoryEnergyDashboardFragment }.requireView()
        // The period tabs keep the backgrounds they are given: an unselected tab's label stands out against its white
        val monthTab = historyView.findViewById<TextView>(R.id.btnMonth)
        // contrast compares the label's text colour with the tab at x = width / 8, y = height / 2.
        // 4.5:1 is the WCAG AA minimum for normal-size text.
        assertTrue(contrast(monthTab.currentTextColor, monthTab, monthTab.width / 8, monthTab.height / 2) >= 4.5)
        // Pins the consumption and feed-in totals to their own readings, not just to anywhere on
        // the page.
        assertEquals(listOf("8300 Wh", "4100 Wh"), listOf(R.id.itemPlantHistoryConsumption, R.id.itemPlantHistoryGridFeedIn).map { historyView.findViewById<View>(it).findViewById<TextView>(R.id.value).text.toString() })

        // The month tab asks for the month (yyyy-MM) with its totals.
        val month = LocalDate.now().toString().substring(0, 7)
        // Put after the day checks and before the click, so the Month request receives it. 21000 +
        // 18000 matches the total of 39000, which shows as "39.00 kWh".
        server.put("monitoring/v1/plants/7001/measurements/sets/energyBalance/Month", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"},
            "set": [{"time": "${month}-01T00:00:00", "pvGeneration": 21000.0}, {"time": "${month}-02T00:00:00", "pvGeneration": 18000.0}],
            "total": {"pvGeneration": 39000.0, "totalConsumption": 30000.0}}""")
        activity.findViewById<View>(R.id.btnMonth).performClick()
        awaitUntil("the month's history", { pageTexts(activity, 1) }) { "39.00 kWh" in pageTexts(activity, 1) }
        // The trailing "&" requires the date value to end right after the month and another
        // parameter to follow, so a full day date would not match.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /monitoring/v1/plants/7001/measurements/sets/energyBalance/Month") && "date=$month&" in it })

        // Either tab's profile button opens the plant's profile.
        activity.supportFragmentManager.fragments.first { it is HistoryEnergyDashboardFragment }.requireView().findViewById<View>(R.id.btnProfile).performClick()
        // Runs the click handling queued on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the most recently started intent off the application's queue.
        val profile = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SolroLioActivity::class.java.name, profile.component?.className)
        assertEquals("7001", profile.getStringExtra("plant_id_extra"))
    }

    /**
     * The plant's start-up is set one month ahead at 08:00. The check is that the month picker's
     * NumberPicker ends at 0.
     */
    @Test
    fun aPlantStartingUpNextMonthStillOffersThisMonthInTheMonthPicker() {
        val activity = open(startUp = LocalDate.now().plusMonths(1).atTime(8, 0).toString())
        activity.findViewById<TabLayout>(R.id.energy_balance_tabs).getTabAt(1)!!.select()
        // No Day response is put in this test, so this waits on whatever the server answers by
        // default.
        awaitUntil("the day's history", { pageTexts(activity, 1) }) { "3650 Wh" in pageTexts(activity, 1) }
        val history = activity.supportFragmentManager.fragments.first { it is HistoryEnergyDashboardFragment }

        history.requireView().findViewById<View>(R.id.btnMonth).performClick()
        // The calendar text opens the picker as a child fragment. idle() lets that fragment
        // transaction commit.
        history.requireView().findViewById<View>(R.id.tvCalenderText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no MonthsPicker or more than one.
        val picker = history.childFragmentManager.fragments.filterIsInstance<MonthsPicker>().single()
        assertEquals(0, picker.requireView().findViewById<NumberPicker>(R.id.Picker).maxValue)
    }

    @Test
    fun aLivePlantShowsTheLiveServicesBalance() {
        // The live service says the plant sends live data: its balance comes from there (seeded:
        // 2510 W, battery at 65 %), not from the monitoring service's recent set.
        server.put("live/v1/plants/7001/configuration", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"}, "plantWithLiveData": true}""")
        val activity = open()

        awaitUntil("the live balance", { pageTexts(activity, 0) }) { "65.0%" in pageTexts(activity, 0) }
        assertTrue("${pageTexts(activity, 0)}", "2510 W" in pageTexts(activity, 0))
        // An exact match with the whole request line, so the request must carry no query string.
        assertTrue(server.requests.toString(), "GET /live/v1/plants/7001/measurements/sets/EnergyBalance" in server.requests)
        assertTrue(server.requests.toString(), server.requests.none { it.endsWith("/energyBalance/recent") })
    }

    /**
     * Opened without a last PV power, the live tab first gets a balance without pvGeneration, then
     * one with it. The power readings must switch back from dimmed to shown.
     */
    @Test
    fun aGenerationAfterABalanceWithoutOneShowsThePowerReadingsAgain() {
        // Opened without a last PV power, a live balance without generation dims the power readings
        // to "-- W"; the next balance with a generation shows them again.
        server.put("live/v1/plants/7001/configuration", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"}, "plantWithLiveData": true}""")
        // This set has no pvGeneration. Its battery value, 65.0, is the text awaited below.
        server.put("live/v1/plants/7001/measurements/sets/EnergyBalance", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"}, "status": "Ok",
            "set": {"time": "2026-12-14T10:05:00", "totalConsumption": 1080.0, "batteryStateOfCharge": 65.0}}""")
        val activity = open(startUp = null, lastPvPower = null)
        // The views are looked up once. The same objects are read again after the second balance.
        val readings = listOf(R.id.tvCurrentProductionValue, R.id.tvMinimumPower, R.id.tvProductionPeekPower).map { activity.findViewById<TextView>(it) }

        awaitUntil("the balance without generation", { pageTexts(activity, 0) }) { "65.0%" in pageTexts(activity, 0) }
        assertEquals("-- W", readings[1].text.toString())
        // Replaces the response while the activity runs. The later wait for "66.0%" shows that a
        // new fetch received it.
        server.put("live/v1/plants/7001/measurements/sets/EnergyBalance", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"}, "status": "Ok",
            "set": {"time": "2026-12-14T10:10:00", "pvGeneration": 2510.0, "totalConsumption": 1080.0, "batteryStateOfCharge": 66.0}}""")
        awaitUntil("the balance with generation", { pageTexts(activity, 0) }) { "66.0%" in pageTexts(activity, 0) && "Rooftop Schmidt" in pageTexts(activity, 0) }
        assertEquals(listOf("2510 W", "0 W", "9800 W"), readings.map { it.text.toString() })
        // Alpha 1 on all three readings shows the dimming is undone, not only the texts.
        assertEquals(listOf(1f, 1f, 1f), readings.map { it.alpha })
    }

    @Test
    fun aSetWithoutTimeIsLeftOutOfTheHistory() {
        val today = LocalDate.now().toString()
        server.put("monitoring/v1/plants/7001/measurements/sets/energyBalance/Day", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"},
            "set": [{"time": "${today}T09:00:00", "pvGeneration": 1200.0}, {"pvGeneration": 2450.0}],
            "total": {"pvGeneration": 12400.0, "totalConsumption": 8300.0}}""")
        val activity = open()

        // The tab is selected only after the Day response is put, so the history's request
        // receives it.
        activity.findViewById<TabLayout>(R.id.energy_balance_tabs).getTabAt(1)!!.select()
        awaitUntil("the day's history", { pageTexts(activity, 1) }) { "12.40 kWh" in pageTexts(activity, 1) }
    }
}
