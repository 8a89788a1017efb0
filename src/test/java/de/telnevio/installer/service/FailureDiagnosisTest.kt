package de.telnevio.installer.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.service.failure.view.DetailedErrorActivity
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity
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
 * Home -> failure diagnosis: the products of the product service fill the product field,
 * picking one lists its errors, a row opens the error detail with the product's and the
 * error's id, which shows the error and its remedies. The product service is the loopback backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FailureDiagnosisTest {
    private lateinit var server: BackendServer
    private val locale = Locale.getDefault()

    @Before fun startServer() {
        server = BackendServer()
        server.put("product/v1", """[{"productId": 9344, "susyId": 344, "name": "Sunny Tripower 10.0", "productGroup": "Solar Inverters"},
            {"productId": 9402, "susyId": 402, "name": "Sunny Boy Storage 5.0", "productGroup": "Battery Inverters"}]""")
        // The detail first: a PUT at list/id replaces that element of a stored list.
        server.put("product/v1/9344/errors/3401", """{"product": {"productId": 9344, "name": "Sunny Tripower 10.0"},
            "productErrorDetails": {"errorId": 3401, "name": "DC overvoltage", "description": "Input voltage at the DC input too high",
            "options": [{"message": "Disconnect the DC side."}, {"message": "Check the string voltage."}]}}""")
        server.put("product/v1/9344/errors", """{"product": {"productId": 9344, "name": "Sunny Tripower 10.0"}, "errors": [
            {"errorId": 101, "name": "Grid fault", "description": "Grid voltage or frequency out of range"},
            {"errorId": 3401, "name": "DC overvoltage", "description": "Input voltage at the DC input too high"}]}""")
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

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out: $what; requests ${server.requests}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { i ->
        val row = getChildAt(i)
        listOf(R.id.error_code_text, R.id.error_title_text, R.id.pair_title, R.id.pair_subtitle)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun pickAProductThenAnError() {
        // The explicit intent the home menu's FailureDiagnosisClickListener opens the screen with.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FailureDiagnosisActivity::class.java)
        val activity = Robolectric.buildActivity(FailureDiagnosisActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        waitFor("products") { binding.deviceInput.adapter?.count == 2 }
        assertTrue(server.requests.any { it.startsWith("GET /product/v1?") && "language=de" in it })

        // Typing filters the product suggestions; the chosen one loads its errors.
        binding.deviceInput.requestFocus()
        binding.deviceInput.setText("tripower")
        waitFor("suggestions") { binding.deviceInput.adapter.count == 1 }
        binding.deviceInput.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("dropdown", binding.deviceInput.isPopupShowing)
        // A tap on the first suggestion (the field's drop-down list is private).
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
        (popup.get(binding.deviceInput) as ListPopupWindow).performItemClick(0)
        assertEquals("Sunny Tripower 10.0", binding.deviceInput.text.toString())
        // A release on the field's trailing icon opens the QR scanner with the app's texts.
        binding.deviceInput.layout(0, 0, 1080, 150)
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1079f, 75f, 0)
        assertTrue(shadowOf(binding.deviceInput).onTouchListener.onTouch(binding.deviceInput, up))
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(QrCodeScannerActivity::class.java.name, scan.component!!.className)
        assertEquals(app.getString(R.string.scan_qr_step_header),
            scan.getParcelableExtra("_input_extra", QrCodeScannerConfig::class.java)!!.instructionMessage)
        waitFor("errors") { binding.errorContainer.visibility == View.VISIBLE }
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("101", "Grid fault", "3401", "DC overvoltage"), binding.recyclerView.texts())

        // The error code search keeps the matching rows.
        binding.searchText.setText("34")
        // A tap on a row before the filtered list is laid out again does nothing.
        binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        saveScreen(activity, "20-failure-diagnosis")

        // A row opens the error detail with the product's and the error's id.
        binding.recyclerView.layout(0, 0, 1080, 1920)
        binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailedErrorActivity::class.java.name, detail.component!!.className)
        assertEquals(9344, detail.getIntExtra("product_id", 0))
        assertEquals(3401, detail.getIntExtra("error_id", 0))

        // A QR code that names no listed product shows the not-found sheet.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("_result_extra", QrCodeData("", "", "", "", "", "", "", 1234)))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("errorDialog") as InformationBottomSheetDialog
        sheet.dismissNow()
        // A QR code scanned after a product was picked still finds its product among the loaded ones.
        assertTrue(shadowOf(binding.deviceInput).onTouchListener.onTouch(binding.deviceInput, up))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("_result_extra", QrCodeData("", "", "", "", "", "", "", 9402)))
        waitFor("the scanned product's errors") { server.requests.any { it.startsWith("GET /product/v1/9402/errors") } }
        assertEquals("Sunny Boy Storage 5.0", binding.deviceInput.text.toString())
    }

    @Test
    fun errorDetailShowsTheRemedies() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DetailedErrorActivity::class.java).putExtra("product_id", 9344).putExtra("error_id", 3401)
        val activity = Robolectric.buildActivity(DetailedErrorActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        waitFor("detail") { binding.subtitle.text.isNotEmpty() }
        assertTrue(server.requests.contains("GET /product/v1/9344/errors/3401?language=de"))
        assertEquals("3401", binding.titleText.text.toString())
        assertEquals("DC overvoltage", binding.subtitle.text.toString())
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("1", "Disconnect the DC side.", "2", "Check the string voltage."), binding.recyclerView.texts())
        saveScreen(activity, "21-error-detail")
    }
}
