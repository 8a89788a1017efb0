/*
 * Starts the launcher activity against a local SignInServer with different stored tokens, then
 * checks which activity it starts next and which requests the server received. Each test puts a
 * UserToken into the TokenStore from Koin, and startEntryAndAwaitNext pumps the main looper until
 * an activity start is recorded. Set-up points the backend property at the server; tear-down stops
 * Koin, clears the property and closes the server.
 */
package de.telnevio.installer

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.stubs.signin.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/**
 * The start's token check with a stored, expired token: the entry refreshes it at the sign-in
 * server (the loopback stand-in, reached through the mock backend) and goes on to the home menu,
 * or to the sign-in when the server rejects the refresh token.
 */
@RunWith(RobolectricTestRunner::class)
class EntryTokenCheckTest {
    private lateinit var server: SignInServer

    @Before fun startServer() {
        server = SignInServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        // commit writes synchronously, so PREF_ENVIRONMENT is 2 before any test body runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun storeExpiredToken(refreshToken: String): TokenStore {
        val store = GlobalContext.get().get<TokenStore>()
        // 60_000 ms back, so the access token expired a minute ago. The next two fields stay 0L
        // and false, while expiredRefreshTokenGoesToSignInWithoutTheSignInServer puts the past
        // time and true there.
        val past = System.currentTimeMillis() - 60_000
        store.saveToken(UserToken("old-access", past, refreshToken, 0L, false, "Bearer"))
        return store
    }

    /** Starts the launcher activity and waits until it starts the next one. */
    private fun startEntryAndAwaitNext(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(EntryActivity::class.java, Intent(launcher)).setup().get()
        // Polls for up to 30 seconds. Each round advances the main looper's clock by 50 ms and
        // runs what is due, then sleeps 20 ms of real time so network work off the main thread can
        // answer. peek leaves the intent in place, and nextStartedActivity below takes it; it is
        // null only if the deadline passed.
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("nothing started after the token check; server saw ${server.requests}", next)
        assertTrue(activity.isFinishing)
        return next
    }

    @Test
    fun expiredTokenIsRefreshedAndEntryGoesHome() {
        val oldRefresh = server.signIn("installer")
        val store = storeExpiredToken(oldRefresh)

        val next = startEntryAndAwaitNext()

        assertEquals("de.telnevio.installer.features.home.view.HomeActivity", next.component?.className)
        val refreshed = store.get()!!
        // The refresh rotates the refresh token: the stored one differs from the old one, the
        // server accepts only the new one, and the new access expiry lies ahead.
        assertNotEquals(oldRefresh, refreshed.refreshToken)
        assertTrue(server.isSignedIn(refreshed.refreshToken))
        assertFalse(server.isSignedIn(oldRefresh))
        assertTrue(refreshed.tokenExpiresAt > System.currentTimeMillis())
    }

    @Test
    fun validTokenGoesHomeWithoutTheSignInServer() {
        val store = GlobalContext.get().get<TokenStore>()
        val refreshToken = server.signIn("installer")
        // Valid for another 600_000 ms (ten minutes), so the token is not expired.
        store.saveToken(UserToken("access", System.currentTimeMillis() + 600_000, refreshToken, 0L, false, "Bearer"))

        val next = startEntryAndAwaitNext()

        assertEquals("de.telnevio.installer.features.home.view.HomeActivity", next.component?.className)
        // No request path contains /openid-connect/, so no sign-in call was made, and the stored
        // refresh token is unchanged.
        assertTrue(server.requests.none { it.contains("/openid-connect/") })
        assertEquals(refreshToken, store.get()!!.refreshToken)
    }

    @Test
    fun expiredRefreshTokenGoesToSignInWithoutTheSignInServer() {
        val store = GlobalContext.get().get<TokenStore>()
        val past = System.currentTimeMillis() - 60_000
        store.saveToken(UserToken("access", past, server.signIn("installer"), past, true, "Bearer"))

        val next = startEntryAndAwaitNext()

        assertEquals("de.telnevio.installer.features.login.auth.AuthActivity", next.component?.className)
        assertTrue(server.requests.none { it.contains("/openid-connect/") })
    }

    /** Started without a connection to the sign-in server: the expired session is kept and the entry goes home. */
    @Test
    fun expiredTokenWithoutAConnectionKeepsTheSessionAndGoesHome() {
        val store = storeExpiredToken(server.signIn("installer"))
        // Closing the server before the start makes the refresh fail to connect. The stored token
        // must survive that, and the entry still goes home.
        server.close()

        val next = startEntryAndAwaitNext()

        assertEquals("de.telnevio.installer.features.home.view.HomeActivity", next.component?.className)
        assertNotNull(store.get())
    }

    @Test
    fun rejectedRefreshGoesToSignIn() {
        // A refresh token the server never issued, so the token endpoint is reached and rejects
        // it.
        storeExpiredToken("a-token-the-server-never-issued")

        val next = startEntryAndAwaitNext()

        assertEquals("de.telnevio.installer.features.login.auth.AuthActivity", next.component?.className)
        assertTrue(server.requests.any { it.endsWith("/protocol/openid-connect/token") })
    }
}
