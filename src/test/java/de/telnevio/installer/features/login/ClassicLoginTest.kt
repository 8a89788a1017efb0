/*
 * Covers the password login reached from the legacy splash screen, against a local SignInServer.
 * The splash screen either routes to LoginActivity or, once a sign-in is stored, goes straight to
 * HomeActivity; awaitStarted pops those recorded starts while pumping the main looper. signIn
 * fills the two fields and taps submit, leaving callers to wait for the outcome. Sign-in state and
 * the stored user name carry over between activities in one test, which the splash and next-login
 * checks depend on.
 */
package de.telnevio.installer.features.login

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.installer.features.splash_screen.view.SplashActivity
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.signin.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The legacy splash screen sends a user without a valid sign-in to the classic login,
 * which signs in with user name and password at the SDK's token endpoint (the sign-in server's
 * loopback stand-in) and opens the home menu; afterwards the splash screen goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicLoginTest {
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
     * Returns and consumes the oldest recorded start, pumping the main looper 50 ms per round with
     * 20 ms real sleeps, and throws after 30 seconds with the requests the server saw.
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

    /**
     * Each call builds a new splash activity, so the routing decision is made again from whatever
     * sign-in is stored at that moment.
     */
    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()

    /**
     * Sets both fields and clicks without idling, so the caller decides how to wait for the dialog
     * or the next start.
     */
    private fun signIn(login: LoginActivity, user: String, password: String) {
        login.findViewById<EditText>(R.id.edtLoginEmail).setText(user)
        login.findViewById<EditText>(R.id.edtLoginPassword).setText(password)
        login.findViewById<android.view.View>(R.id.btnLoginSubmit).performClick()
    }

    @Test
    fun splashToLoginToHome() {
        // No stored sign-in: the splash screen opens the login and closes.
        val first = splash()
        val toLogin = awaitStarted("the login after the splash")
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        // The splash screen finishes itself once it has routed to the login.
        assertTrue(first.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        saveScreen(login, "login-01-classic")
        // Sign-in with the credential pair this test expects the server to accept.
        signIn(login, "installer@example.com", "installer")
        val home = awaitStarted("the home menu after the login")
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(login.isFinishing)
        // The token request ends in the token path, which shows the login went through the network
        // rather than being decided locally.
        assertTrue(server.requests.toString(), server.requests.any { it.endsWith("/openid-connect/token") })

        // The sign-in is stored: the splash screen now goes straight to the home menu.
        splash()
        // This second splash sees the token stored by the login above and routes straight home.
        assertEquals(HomeActivity::class.java.name, awaitStarted("home after the splash").component?.className)
    }

    /** The last sign-in: its user name is kept and filled in on the next login screen. */
    @Test
    fun theLastSignInsUserNameIsFilledInOnTheNextLogin() {
        // The user name has to be kept from this first login for the fresh login screen below to
        // read it.
        signIn(Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get(), "installer@example.com", "installer")
        awaitStarted("the home menu after the login")
        val next = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        assertEquals("installer@example.com", next.findViewById<EditText>(R.id.edtLoginEmail).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheLoginFailedMessageAndStays() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        // An empty password is caught before any request.
        signIn(login, "installer@example.com", " ")
        // The validation dialog is shown through a fragment transaction, which only runs once the
        // main looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(login.supportFragmentManager.findFragmentByTag("dialog") as? InformationBottomSheetDialog)
        // No token request means the blank password was rejected before any network call.
        assertTrue(server.requests.none { it.endsWith("/openid-connect/token") })
        (login.supportFragmentManager.findFragmentByTag("dialog") as InformationBottomSheetDialog).dismissNow()

        signIn(login, "installer@example.com", "wrong")
        // Waits for a new dialog to appear. This works only because the earlier dialog was removed
        // synchronously with dismissNow; otherwise the old fragment would satisfy the wait at
        // once.
        val deadline = System.currentTimeMillis() + 30_000
        while (login.supportFragmentManager.findFragmentByTag("dialog") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val dialog = login.supportFragmentManager.findFragmentByTag("dialog") as InformationBottomSheetDialog?
        assertNotNull("no login-failed message; server saw ${server.requests}", dialog)
        // No activity start was recorded, so a failed login leaves the user on the login screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(!login.isFinishing)
    }
}
