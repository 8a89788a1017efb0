/*
 * Takes the sign-in from the entry screen through the browser round trip to the home menu, using
 * only a local SignInServer. awaitStarted pops recorded activity starts while pumping the main
 * looper, which lets the test follow each hand-off. The sign-in page URL is fetched with redirects
 * turned off, and the returned Location is delivered into the running AuthActivity as a new
 * intent, as a browser redirect would be. Two more tests check the backend selector's stored
 * choice and, on a phone-sized configuration, that the logo's bounds stay clear of the subtitle.
 */
package de.telnevio.installer.features.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.auth.model.TokenStore
import de.telnevio.installer.R
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.login.auth.AuthActivity
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.signin.SignInServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sign-in: a fresh start goes from the entry to the sign-in (AuthActivity); its button opens the
 * sign-in page of the OpenID server (loopback stand-in) in a Custom Tab, the page's redirect comes
 * back into the running sign-in screen, the code is exchanged for a token and the home menu opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthActivityTest {
    /**
     * A getter, so every use reads the application of the currently running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SignInServer

    @Before fun start() {
        server = SignInServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Returns the oldest recorded start as soon as one exists, idling the main looper 50 ms and
     * sleeping 20 ms real time between checks. After 30 seconds it throws and lists the server's
     * requests. Each call consumes the intent it returns.
     */
    private fun awaitStarted(what: String): Intent {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started: $what; server saw ${server.requests}")
    }

    @Test
    fun signInFromTheEntryThroughTheSignInPageToHome() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The package's launcher intent starts the entry, as tapping the app icon would, with no
        // token stored yet.
        Robolectric.buildActivity(EntryActivity::class.java, launcher).setup()
        val toSignIn = awaitStarted("the sign-in after the token check")
        assertEquals(AuthActivity::class.java.name, toSignIn.component?.className)

        val controller = Robolectric.buildActivity(AuthActivity::class.java, toSignIn).setup()
        val activity = controller.get()
        // Idling lets the composition run, so the compose texts exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(composeTexts(activity).toString(), "Sign in" in composeTexts(activity))
        saveScreen(activity, "auth-01-sign-in")

        // The button opens the sign-in page of the chosen (mock) backend in a Custom Tab.
        clickText(activity, "Sign in")
        val tab = awaitStarted("the Custom Tab")
        assertEquals(Intent.ACTION_VIEW, tab.action)
        val page = tab.data!!
        // The Custom Tab must open the authorize endpoint on the server chosen through the mock
        // URL property.
        assertTrue(page.toString(), page.toString().startsWith("${server.baseUrl}login/auth/realms/SMA/protocol/openid-connect/auth?"))
        assertEquals("com.example.installer://login-passed", page.getQueryParameter("redirect_uri"))

        // The browser follows the page to its redirect, which Android hands to the running screen.
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        // Redirects are turned off so the 302 and its Location header can be read directly; the
        // redirect target uses an app scheme that a URL connection cannot fetch.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        // The server has to echo the state sent in the request; a mismatched state would not be
        // accepted as this sign-in's answer.
        assertEquals(page.getQueryParameter("state"), redirect.getQueryParameter("state"))
        // newIntent hands the redirect to the activity that is already running, as Android would
        // after the browser's redirect.
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))

        val home = awaitStarted("the home menu after the code exchange")
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue("the sign-in stays open behind home", activity.isFinishing)
        val token = GlobalContext.get().get<TokenStore>().get()
        assertNotNull(token)
        // The stored refresh token must be one the server issued for this sign-in.
        assertTrue(server.isSignedIn(token!!.refreshToken))
    }

    @Test
    fun theBackendSelectorStoresTheChosenEnvironment() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(activity, "Backend")
        shadowOf(Looper.getMainLooper()).idle()
        clickText(windowRoots(), "Verification")
        shadowOf(Looper.getMainLooper()).idle()
        // The default of -1 keeps a missing preference apart from the stored value, because start
        // had already written a different environment.
        assertEquals(0, app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).getInt(PREF_ENVIRONMENT, -1))
        // Searches every window root, since the selector's dialog has its own window apart from
        // the activity's.
        assertTrue("the dialog closes", windowRoots().flatMap { composeTexts(it) }.none { it == "Switch backend" })
    }

    /** On a phone-sized screen the logo (the one image drawn smaller than the screen) leaves the subtitle free. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLogoDoesNotCoverTheSubtitle() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Walks from the content view through two first children to the compose root; the cast
        // fails if that view structure changes.
        val root = ((activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Unmerged semantics keeps the subtitle text on its own node, and single fails if no node
        // or more than one node carries that text.
        val subtitle = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.app_subtitle) } }.boundsInRoot
        // the layouts under the screen's root, and the images among them (the painted ones) but the background
        fun LayoutInfo.all(): List<LayoutInfo> = listOf(this) +
            (javaClass.getMethod("getZSortedChildren").invoke(this) as MutableVector<*>).asMutableList().flatMap { (it as LayoutInfo).all() }
        val screen = root.semanticsOwner.unmergedRootSemanticsNode.layoutInfo
        // The logo is the only node narrower than the screen that carries a painter modifier; the
        // width filter drops the full-screen background image, and single fails if the count is
        // not exactly one.
        val logo = screen.all().filter { n -> n.width < screen.width && n.getModifierInfo().any { it.modifier.javaClass.simpleName == "PainterElement" } }
            .single().coordinates.boundsInRoot()
        // overlaps is true only when the two root-space rectangles share some area, so logo and
        // subtitle that merely touch edges still pass.
        assertFalse("the logo $logo covers the subtitle $subtitle", logo.overlaps(subtitle))
    }
}
