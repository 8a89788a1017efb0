/*
 * Tests the settings' web view screen under Robolectric against a loopback BackendServer, with the
 * default locale set to Germany. open clicks a row of the settings activity, then builds the web
 * view screen from the intent that click started. It waits until either data has been loaded or
 * the loading view has gone away. One test serves an English and a German terms document and
 * expects the German one, base64-encoded. The other test serves an empty list and expects nothing
 * to be loaded.
 */
package de.telnevio.installer.setting

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.setting.view.SettingActivity
import de.telnevio.installer.features.setting.view.SettingWebViewActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Settings -> terms of use / legal notice: the web view screen asks the resources service (the loopback stand-in,
 * through the mock backend) for the document of its type in the device's culture and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingWebViewTest {
    private lateinit var server: BackendServer
    /**
     * Saved before startServer changes the default, so tearDown can restore it.
     */
    private val locale = Locale.getDefault()

    @Before fun startServer() {
        server = BackendServer()
        // Set before any activity is built; tearDown clears it so other test classes do not
        // inherit the address.
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
        // Under this locale the document request is expected with culture=de-DE.
        Locale.setDefault(Locale.GERMANY)
    }

    @After fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /** Opens the screen from the settings' row [rowId] and waits for the request. */
    private fun open(rowId: Int): SettingWebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        settings.findViewById<TextView>(rowId).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        // The web view screen is built from the intent the settings row started, with its extras,
        // rather than launched.
        val activity = Robolectric.buildActivity(SettingWebViewActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Stops waiting when the web view has data or when the LoadingView fragment is gone, which
        // also ends the wait for a document that never arrives; ten seconds at most.
        while (System.currentTimeMillis() < deadline && shadowOf(activity.findViewById<WebView>(R.id.webViewImprint)).lastLoadData == null &&
            activity.supportFragmentManager.findFragmentByTag("LoadingView") != null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheDocumentOfTheDeviceCulture() {
        // Two cultures of the same type; with the German locale, only the de-DE content may reach
        // the web view.
        server.put("resources/v1/documents/TermsOfUse", """[{"type":"TermsOfUse","scope":"InstallerApp","cultureName":"en-GB","version":"1","content":"<h1>Terms of use</h1>"},
            {"type":"TermsOfUse","scope":"InstallerApp","cultureName":"de-DE","version":"1","content":"<h1>Nutzungsbedingungen</h1><p>100% #1</p>"}]""")
        val activity = open(R.id.tvTermOfUser)

        assertEquals("Terms of use", activity.findViewById<TextView>(R.id.tvToolbarTitle).text)
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /resources/v1/documents/TermsOfUse?culture=de-DE") })
        // lastLoadData records the data, MIME type and encoding of the web view's last loadData
        // call.
        val load = shadowOf(activity.findViewById<WebView>(R.id.webViewImprint)).lastLoadData
        assertEquals("base64", load.encoding)
        // The % and # in the content would be special in a URL-encoded data load; decoding the
        // base64 payload must give the content back unchanged.
        assertEquals("<h1>Nutzungsbedingungen</h1><p>100% #1</p>", String(Base64.decode(load.data, Base64.DEFAULT)))
        saveScreen(activity, "27-setting-webview")
    }

    @Test
    fun aMissingDocumentLeavesThePageBlank() {
        // An empty list: no document in any culture.
        server.put("resources/v1/documents/LegalNotice", "[]")
        val activity = open(R.id.tvLegalNotice)
        assertTrue(server.requests.any { it.startsWith("GET /resources/v1/documents/LegalNotice") })
        // null means loadData was never called, so the page stays blank.
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.webViewImprint)).lastLoadData)
    }
}
