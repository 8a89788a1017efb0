/*
 * Drives AuthViewModel directly: coroutines on the main looper record its UI states, its errorFlow
 * emissions and its navigation events. A test triggers a challenge with storeLoginTime, fetches
 * the local sign-in page with some state, and feeds the redirect's code and state back through
 * loginStore.events as a LoginEvent.Result. With the issued challenge, the code is exchanged and a
 * token is stored. With another state, the view model reports an error and never calls the token
 * endpoint.
 */
package de.telnevio.installer

import android.content.Context
import android.net.Uri
import android.os.Looper
import app.apierror.ApiError
import app.auth.model.TokenStore
import auth.screen.AuthUiState
import auth3.AuthResult
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.installer.features.login.auth.AuthViewModel
import de.telnevio.stubs.signin.SignInServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import loginstate.LoginEvent
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in's rules as AuthActivity drives its view model: a login click yields a challenge for
 * the sign-in page; the page's redirect is accepted only with that challenge as its state, and
 * then the code is exchanged at the sign-in server (loopback stand-in) for the stored token.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {
    private lateinit var server: SignInServer
    /**
     * Under Robolectric, Dispatchers.Main runs on the main looper, so these collectors progress
     * only while the looper is idled. The scope is cancelled before Koin stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val states = mutableListOf<AuthUiState>()
    /**
     * Filled from errorFlow; the tests send its single element as the challenge in the state
     * parameter.
     */
    private val challenges = mutableListOf<String>()
    private var navigated = 0

    @Before fun start() {
        server = SignInServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        scope.cancel()
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Uses the same polling as the entry tests: 50 ms of looper time and 20 ms of real sleep per
     * round, for up to 30 seconds. On timeout, the message lists the states and the server's
     * requests.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what; states $states, server saw ${server.requests}", condition())
    }

    private fun viewModel(): AuthViewModel {
        val viewModel = GlobalContext.get().get<AuthViewModel>()
        scope.launch { viewModel.uiState.collect { states += it } }
        scope.launch { viewModel.errorFlow.collect { challenges += it } }
        scope.launch { viewModel.navigationEvents.collect { navigated++ } }
        // Idling lets all three launches subscribe before the test emits, so no early emission is
        // missed.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    /** The sign-in page as the Custom Tab opens it (AuthActivity's URL); returns its redirect. */
    private fun signInPage(challenge: String): Uri {
        val backend = GlobalContext.get().get<SMABackend>()
        val url = "${backend.buildUrl("login", true)}auth/realms/SMA/protocol/openid-connect/auth?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=${
            URLEncoder.encode("com.example.installer://login-passed", "UTF-8")}&state=$challenge&scope=offline_access"
        val connection = URL(url).openConnection() as HttpURLConnection
        // The 302 is not followed, so its Location can be returned: a URI in the app's own scheme.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return Uri.parse(connection.getHeaderField("Location"))
    }

    @Test
    fun redirectWithTheChallengeSignsIn() {
        val viewModel = viewModel()
        // This call makes the view model emit the challenge awaited next.
        viewModel.storeLoginTime()
        awaitUntil("the challenge") { challenges.isNotEmpty() }

        val redirect = signInPage(challenges.single())
        assertTrue(redirect.toString().startsWith("com.example.installer://login-passed"))
        // The code and state come from the redirect's query string. tryEmit does not suspend; the
        // awaited navigation shows the event was taken.
        viewModel.loginStore.events.tryEmit(
            LoginEvent.Result(AuthResult(redirect.getQueryParameter("code")!!, redirect.getQueryParameter("state")!!))
        )

        awaitUntil("the navigation to home") { navigated == 1 }
        val token = GlobalContext.get().get<TokenStore>().get()
        assertNotNull(token)
        assertTrue(server.isSignedIn(token!!.refreshToken))
        // After the exchange, the last state is neither loading nor in error, and navigation
        // happened exactly once.
        assertEquals(AuthUiState(loading = false, error = null), states.last())
    }

    @Test
    fun redirectWithAnotherStateIsRejectedWithoutCallingTheServer() {
        val viewModel = viewModel()
        viewModel.storeLoginTime()
        awaitUntil("the challenge") { challenges.isNotEmpty() }
        // The page gets "forged-state" instead of the challenge, so the redirect's state does not
        // match it.
        val redirect = signInPage("forged-state")

        viewModel.loginStore.events.tryEmit(
            LoginEvent.Result(AuthResult(redirect.getQueryParameter("code")!!, redirect.getQueryParameter("state")!!))
        )

        awaitUntil("the error") { states.last().error != null }
        // The mismatch surfaces as ApiError.Unknown, with no token request, no stored token and no
        // navigation.
        assertEquals(ApiError.Unknown.INSTANCE, states.last().error)
        assertTrue(server.requests.none { it.endsWith("/openid-connect/token") })
        assertNull(GlobalContext.get().get<TokenStore>().get())
        assertEquals(0, navigated)
    }
}
