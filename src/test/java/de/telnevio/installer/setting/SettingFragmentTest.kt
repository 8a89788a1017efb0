/*
 * Runs the home activity under Robolectric against a loopback BackendServer that also carries a
 * SignInServer, and opens the settings fragment through the home menu's settings entry.
 * openTheSettings builds the home activity, keeps its controller for tearDown, and returns the
 * fragment found by its tag. The tests then follow the licence, privacy policy and imprint rows, a
 * log upload, the logout and the toolbar's navigation. Background results are awaited by idling
 * the main looper in 50 ms steps up to a deadline. tearDown first takes the home activity through
 * pause, stop and destroy, then stops Koin and closes the server.
 */
package de.telnevio.installer.setting

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.setting.view.SettingFragment
import de.telnevio.installer.features.setting.view.policy.PolicyFragment
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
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
 * The settings from the home menu: its settings entry adds SettingFragment (version of the stored mock
 * backend), and the privacy policy row opens PolicyFragment, whose web view loads the backend's page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingFragmentTest {
    private lateinit var server: BackendServer
    /**
     * Null until openTheSettings builds the home activity, so tearDown runs the lifecycle only
     * when a test opened it.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before fun start() {
        server = BackendServer(signIn = SignInServer())
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit() writes synchronously, so the environment value is stored before the home
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        // Destroying the activity before stopKoin lets its screens close while their Koin
        // definitions still exist; the 100 ms idle then runs what the destruction posted.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Collects every WebView under [v], depth first. A PolicyFragment whose web view is not yet in
     * place yields an empty list, which the privacy policy loop uses as its wait condition.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home menu's settings entry tapped: the home screen and the settings it shows. */
    private fun openTheSettings(): Pair<HomeActivity, SettingFragment> {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller!!.get()
        // The click adds SettingFragment under the tag looked up below; idle() runs the fragment
        // transaction so the fragment can be found.
        home.binding!!.settings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no fragment carries the tag.
        return home to home.supportFragmentManager.findFragmentByTag("SettingFragment") as SettingFragment
    }

    @Test
    fun settingsFromTheHomeMenuOpenThePrivacyPolicy() {
        // A token valid for ten minutes, saved before the home screen opens.
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        val (home, settings) = openTheSettings()
        assertTrue(settings.isVisible)
        assertEquals("2.4.180.R (mock)", settings.requireView().findViewById<TextView>(R.id.version).text)
        saveScreen(home, "26-settings")
        // The open-source licences row opens the licences (the Compose version).
        settings.requireView().findViewById<View>(R.id.opensourcelicences).performClick()
        assertEquals("de.telnevio.installer.features.setting.view.SettingLibrariesActivity", shadowOf(home).nextStartedActivity?.component?.className)

        settings.requireView().findViewById<View>(R.id.privacypolicy).performClick()
        // Polls every 50 ms for at most 20 seconds until PolicyFragment is found and its view
        // holds a web view; past the deadline, policy!! or single() below fails the test.
        val deadline = System.currentTimeMillis() + 20_000
        var policy: PolicyFragment? = null
        while ((policy?.view?.let { webViews(it) }.orEmpty().isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            policy = home.supportFragmentManager.findFragmentByTag("PolicyFragment") as PolicyFragment?
        }
        val page = webViews(policy!!.requireView()).single()
        // trimEnd('/') avoids a double slash when the base URL ends in one.
        assertEquals(server.baseUrl.trimEnd('/') + "/privacy-policy", shadowOf(page).lastLoadedUrl)
        saveScreen(home, "26-settings-privacy-policy")

        // The imprint row opens the corporate information the same way.
        home.supportFragmentManager.popBackStackImmediate()
        settings.requireView().findViewById<View>(R.id.imprint).performClick()
        var imprint: String? = null
        val imprintDeadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for a PolicyFragment whose single web view has loaded a URL;
        // imprint stays null until then, and a null left at the deadline fails the comparison
        // below.
        while (imprint == null && System.currentTimeMillis() < imprintDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            imprint = (home.supportFragmentManager.findFragmentByTag("PolicyFragment") as PolicyFragment?)?.view
                ?.let { webViews(it).singleOrNull() }?.let { shadowOf(it).lastLoadedUrl }
        }
        assertEquals(server.baseUrl.trimEnd('/') + "/meta/corporate-information", imprint)
    }

    /** No logging user is registered (only SharedViewModel's permission check does that): an upload is refused on the device. */
    @Test
    fun uploadWithoutALoggingUserIsRefused() {
        val (home, settings) = openTheSettings()
        val view = settings.requireView()

        // The share row asks first; the positive button starts the upload.
        view.findViewById<View>(R.id.shareLogs).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val text = view.findViewById<TextView>(R.id.lastLoggingText)
        val deadline = System.currentTimeMillis() + 10_000
        // The last-logging text starts empty and is filled once the upload attempt ends; the loop
        // allows ten seconds for it.
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // The message is the text itself, so a failed check shows what was written.
        assertTrue(text.text.toString(), text.text.startsWith(home.getString(R.string.app_installer_failure)))
        // The same text must be stored under _last_logging_date in the _logging preferences, so
        // the screen and the store agree.
        assertEquals(text.text, home.getSharedPreferences("_logging", Context.MODE_PRIVATE).getString("_last_logging_date", null))
    }

    /** The home menu's settings log out: confirmed, the session ends and the entry starts anew in place of the app's screens. */
    @Test
    fun logoutEndsTheSessionAndStartsTheEntry() {
        val store = GlobalContext.get().get<TokenStore>()
        store.saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        val (home, settings) = openTheSettings()
        settings.requireView().findViewById<View>(R.id.logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for the home activity to finish after the confirmed logout.
        while (!home.isFinishing && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertEquals("de.telnevio.installer.features.login.entry.EntryActivity", shadowOf(home).nextStartedActivity?.component?.className)
        // The token store holds no token once the logout has gone through.
        assertEquals(null, store.get())
    }

    /** The toolbar's navigation button (drawn by the layout's icon) takes the settings off the home menu. */
    @Test
    fun theToolbarsNavigationGoesBackToTheHomeMenu() {
        val (home, settings) = openTheSettings()
        val bar = settings.requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag finds nothing, so the fragment was removed from the home activity's fragment
        // manager.
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("SettingFragment"))
        // The home activity stays, so only the fragment was taken away.
        assertTrue(!home.isFinishing)
    }
}
