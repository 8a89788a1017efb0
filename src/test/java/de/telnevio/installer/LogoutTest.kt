/*
 * Signs in at a local SignInServer, stores that token in the TokenStore from Koin, runs
 * LogoutUseCase, and checks both the server's session and the stored token. Set-up and tear-down
 * follow the same order as the other sign-in tests: server, backend property and environment
 * preference, then Koin stopped, property cleared and server closed.
 */
package de.telnevio.installer

import android.content.Context
import app.apierror.Resource
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.domain.login.LogoutUseCase
import de.telnevio.stubs.signin.SignInServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Logout: the session ends at the sign-in server (loopback stand-in) and only then is the stored
 * token deleted; a logout the server refuses keeps the token.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private lateinit var server: SignInServer

    @Before fun start() {
        server = SignInServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * The access part stays valid for 60_000 ms. apply returns the same store, so a test can read
     * the token after the logout.
     */
    private fun store(refreshToken: String): TokenStore = GlobalContext.get().get<TokenStore>().apply {
        saveToken(UserToken("access", System.currentTimeMillis() + 60_000, refreshToken, 0L, false, "Bearer"))
    }

    @Test
    fun logoutEndsTheSessionAndDeletesTheToken() {
        val refreshToken = server.signIn("installer")
        val store = store(refreshToken)

        // Invoking the use case yields a flow. toList inside runBlocking collects it to
        // completion, and only its last emission decides the outcome.
        val results = runBlocking { GlobalContext.get().get<LogoutUseCase>()().toList() }

        assertTrue(results.last() is Resource.Success)
        assertFalse(server.isSignedIn(refreshToken))
        assertNull(store.get())
    }

    @Test
    fun refusedLogoutKeepsTheToken() {
        // "never-issued" is unknown to the server, so the server refuses the logout.
        val store = store("never-issued")

        val results = runBlocking { GlobalContext.get().get<LogoutUseCase>()().toList() }

        assertTrue(results.last() is Resource.Error)
        assertNotNull(store.get())
        assertEquals("never-issued", store.get()!!.refreshToken)
    }
}
