/*
 * Tests the settings view model's logout without any screen. Setup starts a loopback SignInServer
 * and stores the environment preference. The test seeds a token with the refresh value
 * "never-issued" and an SDK session. It collects logoutState and state on the main dispatcher,
 * submits the logout, and polls until an error state arrives. It then checks that the token store
 * and the credential are cleared and that the account link points at the server.
 */
package de.telnevio.installer.setting

import android.content.Context
import android.os.Looper
import app.apierror.DataState
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.setting.viewmodel.SettingsViewModel
import de.telnevio.sdk.SMA
import de.telnevio.sdk.entity.Login
import de.telnevio.stubs.signin.SignInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The settings fragment's logout (its SettingsViewModel from the app's Koin modules): the
 * sign-in server is asked to end the session, and the session on the device ends whatever it answers.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsLogoutTest {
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

    @Test
    fun refusedLogoutStillEndsTheSessionOnTheDevice() {
        val koin = GlobalContext.get()
        val store = koin.get<TokenStore>()
        // Saved before the view model is fetched from Koin, so the token is there when the logout
        // runs.
        store.saveToken(UserToken("access", System.currentTimeMillis() + 60_000, "never-issued", 0L, false, "Bearer"))
        val viewModel = koin.get<SettingsViewModel>()
        val credential = koin.get<UserCredential>()
        SMA.localSession.save(Login("a@b.c", "token", System.currentTimeMillis() + 60_000, "refresh", 0, false, "Bearer"))

        val states = mutableListOf<DataState<*>>()
        // Dispatchers.Main runs on Robolectric's main looper, so the collectors make progress only
        // while the looper is idled.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.logoutState.collect { states.add(it) } }
        // A collector on state keeps it active, so state.value holds the account link at the end.
        scope.launch { viewModel.state.collect {} }
        // Idles once so both collectors are subscribed before the submit.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.submittable.submit()
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds for an Error among the collected states.
        while (states.none { it is DataState.Error } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("logout states: $states", states.any { it is DataState.Error })
        // Cleared even though the logout ended in an error.
        assertNull(store.get())
        assertTrue(credential.isTokenExpired())
        // The account link the fragment binds, of the stored (mock) backend.
        assertEquals(server.baseUrl.trimEnd('/') + "/account/access-management", viewModel.state.value)
        // Cancels both collectors so they do not outlive the test.
        scope.cancel()
    }
}
