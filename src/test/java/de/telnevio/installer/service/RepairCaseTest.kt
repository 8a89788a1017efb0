/*
 * Drives the repair screens under Robolectric against a loopback BackendServer that serves a
 * two-product list and the guidelines of product 9344. Setup registers those canned responses,
 * points installer.mock.url at the server, stores the environment preference and switches the
 * default locale to Germany. Teardown stops Koin and undoes each of these steps. The first test
 * loads the products, filters them to one suggestion, taps it, and checks the listed cases and the
 * intent sent for the second case. The second test opens the case screen directly and pages
 * through the steps to the closing card, waiting on the main looper in loops bounded at ten
 * seconds.
 */
package de.telnevio.installer.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListPopupWindow
import android.widget.TextView
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import java.util.Locale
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
import org.robolectric.annotation.GraphicsMode

/**
 * Home -> repair: the products of the product service fill the product field, picking one
 * lists its repair cases (its guidelines), a case opens the repair case screen with the
 * product's and the case's id, which shows the case's steps one page each, then the card whose
 * button closes the screen. The product service is the loopback backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RepairCaseTest {
    /**
     * Created fresh for each test in startServer and closed in tearDown, so no canned response or
     * request log carries over between tests.
     */
    private lateinit var server: BackendServer
    /**
     * Captured when the instance is created, before startServer changes the default, so tearDown
     * can restore the locale the JVM had.
     */
    private val locale = Locale.getDefault()

    @Before fun startServer() {
        server = BackendServer()
        // Two products, so an adapter count of 2 tells the first test that the list has arrived;
        // only the first name contains "tripower".
        server.put("product/v1", """[{"productId": 9344, "susyId": 344, "name": "Sunny Tripower 10.0", "productGroup": "Solar Inverters"},
            {"productId": 9402, "susyId": 402, "name": "Sunny Boy Storage 5.0", "productGroup": "Battery Inverters"}]""")
        // Two actions for product 9344: the first has two steps and the second has one. As the
        // assertions below expect, the case id is the action's position counted from one. Tapping
        // the second row therefore sends case_id 2, and case_id 1 opens the two-step case, which
        // gives two step pages plus the closing card.
        server.put("product/v1/9344/guidelines", """{"product": {"productId": 9344, "name": "Sunny Tripower 10.0"}, "actions": [
            {"message": "Replace the communication module", "steps": [
                {"message": "Disconnect AC and DC and wait five minutes.", "image": ""},
                {"message": "Remove the old module and insert the new one.", "image": ""}]},
            {"message": "Replace a surge arrester", "steps": [{"message": "Loosen the six screws of the lid.", "image": ""}]}]}""")
        // Points the mock backend at the loopback server before any activity is built; tearDown
        // clears it so other test classes do not inherit the address.
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit() writes synchronously, so the environment value is stored before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
        // With the German default locale, the second test expects the guidelines request to carry
        // language=de.
        Locale.setDefault(Locale.GERMANY)
    }

    @After fun tearDown() {
        // Stops the global Koin context so the next test starts from a fresh one.
        stopKoin()
        Locale.setDefault(locale)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Polls [done], draining the main looper and sleeping 20 ms between checks so results posted
     * from background work get run. It fails with the request log once ten seconds have passed.
     * The final idle() runs whatever the last result posted, such as view updates.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out: $what; requests ${server.requests}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun repairCasesOfAProduct() {
        // The explicit intent the home menu's RepairClickListener opens the screen with.
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so the product request is
        // already under way when waiting begins.
        val activity = Robolectric.buildActivity(RepairActivity::class.java, Intent(app, RepairActivity::class.java)).setup().get()
        val binding = activity.binding!!
        // A count of 2 means both products from the server have reached the field's adapter.
        waitFor("products") { binding.searchField.adapter?.count == 2 }
        // The request log holds the method, path and query; the product list must be asked for
        // with guidelines included.
        assertTrue(server.requests.any { it.startsWith("GET /product/v1?") && "with=Guidelines" in it })

        // A tap on the product's suggestion (the field's drop-down list is private).
        binding.searchField.requestFocus()
        // The field has focus, so it can show its drop-down. The lower-case query still matches
        // "Sunny Tripower 10.0", leaving one of the two products.
        binding.searchField.setText("tripower")
        waitFor("suggestions") { binding.searchField.adapter.count == 1 }
        binding.searchField.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // Reflection on AutoCompleteTextView's private mPopup reaches the popup, whose
        // performItemClick(0) goes through the field's item-click handling as a tap on the single
        // suggestion would.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
        (popup.get(binding.searchField) as ListPopupWindow).performItemClick(0)
        // The list container becomes visible only once the guidelines of product 9344 have been
        // shown.
        waitFor("repair cases") { binding.listView.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.emptyView.visibility)
        val list = binding.recyclerView
        // An exact measure and layout makes the RecyclerView create and bind its rows now, so
        // getChildAt reaches them. 1500 pixels of height hold both rows, so childCount equals the
        // number of actions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1500)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.section_header_title).text.toString() }
        assertEquals(listOf("Replace the communication module", "Replace a surge arrester"), titles)
        saveScreen(activity, "22-repair")

        // A case opens the repair case screen with the product's and the case's id.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the recorded intent without launching the repair case
        // screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailedRepairActivity::class.java.name, next.component!!.className)
        assertEquals(9344, next.getIntExtra("product_id", 0))
        assertEquals(2, next.getIntExtra("case_id", 0))
    }

    @Test
    fun stepsOfTheCaseThenDone() {
        val app = RuntimeEnvironment.getApplication()
        // Built as the list screen would build it, with case 1, the communication module case.
        val intent = Intent(app, DetailedRepairActivity::class.java).putExtra("product_id", 9344).putExtra("case_id", 1)
        val activity = Robolectric.buildActivity(DetailedRepairActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        val deadline = System.currentTimeMillis() + 10_000
        // The subtitle stays empty until the guidelines response is shown, so it serves as the
        // wait condition.
        while (binding.subtitle.text.isEmpty()) {
            assertTrue("timed out; requests ${server.requests}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The German default locale gives language=de, and the request is matched in full, query
        // included.
        assertTrue(server.requests.toString(), server.requests.contains("GET /product/v1/9344/guidelines?language=de"))
        assertEquals("Replace the communication module", binding.subtitle.text.toString())
        // Three pages: the two steps of the case plus the closing card.
        assertEquals("Step 1 of 3", binding.titleText.text.toString())

        // Two step pages, then the closing card.
        val list = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1500)
        // Adapter items: the two steps of the first action and the closing card.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Disconnect AC and DC and wait five minutes.", list.getChildAt(0).findViewById<TextView>(R.id.repair_step_message).text.toString())
        saveScreen(activity, "23-repair-case")

        // Scrolling to the closing card and laying out again updates the title from the page in
        // view; idle() runs posted scroll callbacks before the title is read.
        list.scrollToPosition(2)
        list.layout(0, 0, 1080, 1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step 3 of 3", binding.titleText.text.toString())
        // findViewHolderForAdapterPosition needs the item laid out, which the layout after
        // scrolling provides; the card's button finishes the activity.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.action_card_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
