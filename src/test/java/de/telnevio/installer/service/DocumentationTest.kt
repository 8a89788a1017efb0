package de.telnevio.installer.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.documentation.ui.DocumentSearchFragment
import app.documentation.ui.PdfViewerFragment
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.service.document.view.DocumentationActivity
import de.telnevio.installer.features.service.document.view.DownloadsFragment
import de.telnevio.installer.contrast
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import documentation.DocumentationClickListener
import java.io.File
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Home -> service documents: the search tab offers the product service's products, the
 * chosen product lists its documents, a document's download icon stores it offline (the files
 * service's copy in the app's files and a row in the installer database), and the downloads tab
 * lists it; tapping a stored document or a PDF in the search tab opens it in the in-app pdf.js
 * viewer. The product and files services are the loopback backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentationTest {
    private lateinit var server: BackendServer
    private var controller: ActivityController<DocumentationActivity>? = null
    private val locale = Locale.getDefault()

    @Before fun startServer() {
        server = BackendServer()
        server.put("product/v1", """[{"productId": 9344, "susyId": 344, "name": "Sunny Tripower 10.0", "productGroup": "Solar Inverters"},
            {"productId": 9402, "susyId": 402, "name": "Sunny Boy Storage 5.0", "productGroup": "Battery Inverters"}]""")
        // "manual.pdf" is resolved against the files service; the service rewrites absolute http
        // addresses to https, which the loopback backend does not speak.
        server.put("product/v1/9344/documentation", """{"product": {"productId": 9344, "name": "Sunny Tripower 10.0"},
            "documents": [{"name": "Operating manual", "url": "manual.pdf", "version": "1.2"},
                          {"name": "Product page", "url": "https://example.invalid/str10"}]}""")
        server.put("files/manual.pdf", "\"%PDF-1.4 operating manual\"")
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
        Locale.setDefault(Locale.GERMANY)
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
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

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(vararg ids: Int): List<String> = (0 until childCount).flatMap { i ->
        ids.toList().mapNotNull { getChildAt(i).findViewById<TextView>(it)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString() }
    }

    /**
     * The home menu's documentation entry opens the screen by its intent. On the search tab the
     * products arrive, typing [query] narrows the suggestions to one, and that one is picked.
     */
    private fun openAndPick(query: String): DocumentSearchFragment {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentationClickListener(home, 1).onClick(null)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DocumentationActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(DocumentationActivity::class.java, intent).setup()
        val activity = controller!!.get()
        activity.window.decorView.layOut()
        lateinit var search: DocumentSearchFragment
        waitFor("search tab") {
            val page = activity.supportFragmentManager.findFragmentByTag("f0")
            (page?.childFragmentManager?.fragments?.firstOrNull() as? DocumentSearchFragment)?.takeIf { it.binding != null }?.also { search = it } != null
        }
        val input = search.binding!!.searchView
        waitFor("products") { input.adapter?.count == 2 }
        assertTrue(server.requests.any { it.startsWith("GET /product/v1?") && "language=de" in it })
        input.requestFocus()
        input.setText(query)
        waitFor("suggestions") { input.adapter.count == 1 }
        input.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
        (popup.get(input) as ListPopupWindow).performItemClick(0)
        return search
    }

    @Test
    fun searchAProductDownloadADocumentAndFindItInTheDownloads() {
        // A pick lists the product's documents.
        val search = openAndPick("tripower")
        val activity = controller!!.get()
        val root = activity.window.decorView
        val binding = activity.binding!!
        assertEquals(listOf("Search", "Downloads"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        val list = search.binding!!.deviceRecycler
        waitFor("documents") { list.adapter!!.itemCount == 2 }
        assertTrue(server.requests.contains("GET /product/v1/9344/documentation?language=de"))
        root.layOut()
        assertEquals(View.VISIBLE, search.binding!!.documentsContainer.visibility)
        assertEquals(listOf("Operating manual", "Version 1.2", "Product page"), list.texts(R.id.title, R.id.subtitle))
        // Only the PDF can be kept offline.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.action).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.action).visibility)
        saveScreen(activity, "24-documentation-search")
        // the toolbar's title readable on the toolbar's colour (at its far end)
        val bar = activity.findViewById<Toolbar>(R.id.documentation_toolbar)
        val title = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == bar.title }
        assertTrue(contrast(title.currentTextColor, bar, bar.width - 4, bar.height / 2) >= 4.5)

        // The download icon fetches the file from the files service and stores it.
        list.getChildAt(0).findViewById<View>(R.id.action).performClick()
        val stored = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "acme-installer/manual.pdf")
        waitFor("download") { stored.exists() && stored.length() > 0 }
        assertTrue(server.requests.contains("GET /files/manual.pdf"))
        assertTrue(stored.readText().contains("%PDF-1.4 operating manual"))

        // The downloads tab lists the stored document.
        binding.tabLayout.getTabAt(1)!!.select()
        root.layOut()
        lateinit var downloads: RecyclerView
        val page = { activity.supportFragmentManager.findFragmentByTag("f1")?.childFragmentManager?.fragments?.lastOrNull() }
        val listed = {
            root.layOut()
            val rows = (page() as? DownloadsFragment)?.view?.findViewById<RecyclerView>(R.id.rclOfflineDocuments)
            rows != null && rows.adapter!!.itemCount == 1 && rows.childCount == 1 && run { downloads = rows; true }
        }
        waitFor("downloads", listed)
        assertEquals(listOf("Sunny Tripower 10.0", "Operating manual", "1.2"), downloads.texts(R.id.tvProductName, R.id.tvDocumentName, R.id.tvDocumentVersion))
        saveScreen(activity, "24-documentation-downloads")

        // Tapping the stored document opens its local copy in the in-app viewer; Back returns to the list.
        downloads.getChildAt(0).performClick()
        lateinit var viewer: WebView
        waitFor("viewer of the download") { (page() as? PdfViewerFragment)?.binding?.webView?.also { viewer = it } != null }
        assertEquals("https://appassets.androidplatform.net/assets/pdfjs/web/viewer.html?file=" + Uri.encode("/doc/manual.pdf"), shadowOf(viewer).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("downloads after Back", listed)

        // Deleting needs no storage permission from Android 10 on (the copy is in the app's own
        // files): the row, the database entry and the file go.
        downloads.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        waitFor("deleted") { downloads.adapter!!.itemCount == 0 }
        assertTrue(!stored.exists())

        // Tapping a PDF in the search tab shows it in the in-app viewer: the bundled pdf.js page
        // with the document's address (as the service lists it) as its file parameter.
        binding.tabLayout.getTabAt(0)!!.select()
        root.layOut()
        list.getChildAt(0).performClick()
        lateinit var webView: WebView
        waitFor("viewer") {
            val viewer = activity.supportFragmentManager.findFragmentByTag("f0")?.childFragmentManager?.fragments?.lastOrNull() as? PdfViewerFragment
            viewer?.binding?.webView?.also { webView = it } != null
        }
        assertEquals("https://appassets.androidplatform.net/assets/pdfjs/web/viewer.html?file=manual.pdf", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aProductWhoseDocumentsCannotBeLoadedShowsAnError() {
        // The product service has no documentation for the storage inverter, in German or in English.
        val activity = openAndPick("storage").requireActivity()
        waitFor("error message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_title) }
        assertTrue(server.requests.contains("GET /product/v1/9402/documentation?language=en"))
    }
}
