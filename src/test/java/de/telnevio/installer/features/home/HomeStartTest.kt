package de.telnevio.installer.features.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.apierror.Resource
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import userdb.CurrentUserDao

/**
 * The home menu as the app reaches it: with a valid stored token the entry opens HomeActivity, which
 * keeps the signed-in user (users service) in the installer database and shows the menu sections
 * the resources service enables for the app, marking the device installation entries active or
 * inactive (mock backend on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeStartTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer(signIn = SignInServer())
        server.put("resources/v1/appFeatureList", """["PLANNING_NEW_CUSTOMER", "SETUP_COMMISSIONING_UNIVERSE"]""")
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what; server saw ${server.requests}", condition())
    }

    @Test
    fun signedInStartShowsTheHomeMenu() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(EntryActivity::class.java, Intent(launcher)).setup()
        awaitUntil("the entry's next screen") { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        awaitUntil("the menu") { home.homeViewModel.menuEntities.value is Resource.Success }
        val menu = home.binding!!
        assertEquals(View.VISIBLE, menu.expandablePlanning.visibility)
        assertEquals(app.getString(R.string.own_state_active), menu.commissioning.tag)
        assertEquals(app.getString(R.string.own_state_inactive), menu.firmwareUpdate.tag)

        // The signed-in user, as the users service knows them, is kept in the installer database.
        val users = GlobalContext.get().get<CurrentUserDao>()
        val executor = Executors.newSingleThreadExecutor()
        awaitUntil("the stored user") { executor.submit<Any?> { users.currentUser }.get() != null }
        val user = executor.submit<Any?> { users.currentUser }.get() as db.user.CurrentUserEntity
        executor.shutdown()
        assertEquals("jana.installer@example.org", user.email)
        assertEquals("Niestetal", user.address.city)
        assertNotNull(server.requests.find { it.startsWith("GET /users/v1/current") })

        menu.commissioningMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        saveScreen(home, "05-home-menu")
    }

    /**
     * While the resources service has not answered, the home menu shows the loading dialog
     * (LoadingActivity's RootLayoutFragment, tag "Loading"): a floating window in the LoadingDialog
     * style, which the fragment names by number (public_home.xml pins it); it goes once the menu came.
     */
    @Test
    fun loadingDialogFloatsUntilTheMenuCame() {
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        // The stand-in answers under its lock: holding it keeps the menu's requests pending.
        val home = synchronized(server) {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            awaitUntil("the loading dialog while the backend is asked") {
                server.requests.isNotEmpty() && home.supportFragmentManager.findFragmentByTag("Loading")?.isAdded == true
            }
            val loading = home.supportFragmentManager.findFragmentByTag("Loading") as DialogFragment
            assertTrue("the loading dialog floats over the menu", loading.requireDialog().window!!.isFloating)
            home
        }
        awaitUntil("the menu") { home.homeViewModel.menuEntities.value is Resource.Success }
        awaitUntil("the loading dialog gone") { home.supportFragmentManager.findFragmentByTag("Loading") == null }
    }
}
