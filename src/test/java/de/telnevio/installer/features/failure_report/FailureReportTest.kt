/*
 * Runs the failure report end to end under Robolectric against a local BackendServer. Each test
 * first points the app at that server through a system property and the environment preference,
 * then registers JSON answers with server.put and saves a token. It then builds HomeActivity, taps
 * the menu entry, and builds FailureReportActivity from the intent that tap recorded. Because
 * network work runs off the main thread, awaitUntil pumps the main looper until each expected
 * state appears. Every activity controller goes into one list, so tearDown can take them down in
 * reverse order before Koin stops and the server closes.
 */
package de.telnevio.installer.features.failure_report

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.model.TokenStore
import app.auth.model.UserToken
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.failure_report.view.FailureReportActivity
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The failure report as the app reaches it: the home menu's failure-report entry opens it,
 * it lists the plants' logs of the last month from the monitoring service (errors first), and a
 * tapped log shows a sheet with its device's details and, as the product has troubleshooting for
 * the error, the details button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FailureReportTest {
    /**
     * A new server is created for every test in start and closed in tearDown, so registered
     * answers and the request log never carry over between tests.
     */
    private lateinit var server: BackendServer
    /**
     * Holds every controller a test builds, in creation order; tearDown walks it backwards so the
     * report goes down before the home screen that started it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before fun start() {
        server = BackendServer(signIn = SignInServer())
        // The property gets the server's base URL before any activity is built, so every screen a
        // test opens talks to this server.
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit writes synchronously, so the environment choice is stored before the first
        // activity reads it; apply could still be pending at that point.
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        // The sheet the test opened is dismissed first, so its window is gone before the activity
        // that owns it is destroyed.
        ShadowDialog.getLatestDialog()?.dismiss()
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Runs the callbacks posted during destroy while Koin still exists; after stopKoin they
        // would fail to resolve their dependencies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Polls for up to 30 seconds. Each round moves the main looper's clock on by 50 ms, which runs
     * posted and delayed tasks, and then sleeps 20 ms of real time so background network threads
     * can make progress. The final assert checks the condition once more, so a state reached right
     * at the deadline still passes, and a failure lists every request the server received.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what; server saw ${server.requests}", condition())
    }

    /**
     * Collects the text of visible TextViews depth first, in child order. A hidden view drops its
     * whole subtree, so a GONE ViewGroup holding a visible TextView with "x" yields [] rather than
     * ["x"]. Views that neither show text nor hold children yield nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeOpensTheLogsAndALogShowsItsDevice() {
        // The JSON lists the warning first and gives it the earlier timestamp, so the error-first
        // order asserted below must come from the app reordering the logs, not from the response
        // order.
        server.put("monitoring/v1/plants/7001/logs", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"}, "logs": [
            {"logId": "7702", "timestamp": "2026-12-01T09:15:00", "message": "Grid frequency out of range", "level": "Warning", "deviceId": "dev-1"},
            {"logId": "3401", "timestamp": "2026-12-10T11:30:00", "message": "DC overvoltage", "level": "Error", "deviceId": "dev-1"}]}""")
        // The productId and logId given here are the numbers later expected as the extras of the
        // details intent.
        server.put("monitoring/v1/devices/dev-1", """{"plant": {"plantId": "7001", "name": "Rooftop Schmidt"},
            "details": {"deviceId": "dev-1", "name": "Inverter roof", "product": "Sunny Tripower 10.0", "productId": 9344, "serial": "3001234567"}}""")
        // Plants 7002 and 7003 have no stakeholders: their failed owner lookups must not hold up the list.
        val app = RuntimeEnvironment.getApplication()
        // The token expires 600_000 ms (ten minutes) after now, which covers the whole test run.
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).also { controllers += it }.setup().get()
        // Robolectric only records the start; nextStartedActivity pops that recorded intent so it
        // can be checked and then built by hand.
        home.binding!!.failureReport.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FailureReportActivity::class.java.name, next.component?.className)

        // Built from the recorded intent, so the report receives exactly the extras the home
        // screen put into it.
        val report = Robolectric.buildActivity(FailureReportActivity::class.java, next).also { controllers += it }.setup().get()
        val list = report.binding!!.recyclerView
        // Waits for both the adapter's two items and two laid-out rows: the click and the text
        // reads below need the row views, not just the data.
        awaitUntil("the logs") { report.adapter.items.size == 2 && list.childCount == 2 }
        // The logs of the last month: from the day one month ago.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /monitoring/v1/plants/7001/logs?from=${java.time.LocalDate.now().minusMonths(1)}") })
        // The error comes before the warning.
        assertEquals(listOf("3401", "7702"), report.adapter.items.map { it.code })
        // The plant name comes from the logs response's plant object and has to show up in the
        // rows.
        assertTrue("${texts(list)}", "Rooftop Schmidt" in texts(list))
        saveScreen(report, "25-failure-report")

        // After sorting, row 0 is the error log, so this opens the sheet for the error.
        list.getChildAt(0).performClick()
        awaitUntil("the sheet") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Reads the sheet through its window's decor view, which holds all of the dialog's
        // content.
        val shown = texts(sheet.window!!.decorView)
        assertTrue("$shown", listOf("3401", "Sunny Tripower 10.0", "3001234567", "DC overvoltage").all { it in shown })
        // The owner line is matched by prefix only, so any text after the name does not matter.
        assertTrue("$shown", shown.any { it.startsWith("Anna Schmidt") })
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.log_report_show_details)!!.visibility)
        // The details button opens the error's troubleshooting for the device's product.
        sheet.findViewById<View>(R.id.log_report_show_details)!!.performClick()
        val details = shadowOf(app).nextStartedActivity
        // Checking all three values as one list shows the whole mismatch in a single failure.
        // getIntExtra returns the default 0 for a missing extra, so an absent id shows up as 0.
        assertEquals(listOf("de.telnevio.installer.features.service.failure.view.DetailedErrorActivity", 9344, 3401),
            listOf(details?.component?.className, details?.getIntExtra("product_id", 0), details?.getIntExtra("error_id", 0)))
    }
}
