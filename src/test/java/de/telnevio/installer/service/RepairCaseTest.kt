package de.telnevio.installer.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity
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
 * Repair case (job 23), opened as the repair list opens it (product_id, case_id): the case of the
 * product's guidelines from the product service (the loopback backend), its steps one page each,
 * then the card whose button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RepairCaseTest {
    private lateinit var server: BackendServer
    private val locale = Locale.getDefault()

    @Before fun startServer() {
        server = BackendServer()
        server.put("product/v1/9344/guidelines", """{"product": {"productId": 9344, "name": "Sunny Tripower 10.0"}, "actions": [
            {"message": "Replace the communication module", "steps": [
                {"message": "Disconnect AC and DC and wait five minutes.", "image": ""},
                {"message": "Remove the old module and insert the new one.", "image": ""}]},
            {"message": "Replace a surge arrester", "steps": [{"message": "Loosen the six screws of the lid.", "image": ""}]}]}""")
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
        Locale.setDefault(Locale.GERMANY)
    }

    @After fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    @Test
    fun stepsOfTheCaseThenDone() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DetailedRepairActivity::class.java).putExtra("product_id", 9344).putExtra("case_id", 1)
        val activity = Robolectric.buildActivity(DetailedRepairActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        val deadline = System.currentTimeMillis() + 10_000
        while (binding.subtitle.text.isEmpty()) {
            assertTrue("timed out; requests ${server.requests}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.requests.toString(), server.requests.contains("GET /product/v1/9344/guidelines?language=de"))
        assertEquals("Replace the communication module", binding.subtitle.text.toString())
        assertEquals("Step 1 of 3", binding.titleText.text.toString())

        // Two step pages, then the closing card.
        val list = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1500)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Disconnect AC and DC and wait five minutes.", list.getChildAt(0).findViewById<TextView>(R.id.repair_step_message).text.toString())
        saveScreen(activity, "23-repair-case")

        list.scrollToPosition(2)
        list.layout(0, 0, 1080, 1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step 3 of 3", binding.titleText.text.toString())
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.action_card_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
