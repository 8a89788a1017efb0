/*
 * Runs the plant list under Robolectric with a BackendServer that also has a sign-in server, and
 * reaches the list the way the app does. A token is stored through Koin's TokenStore, HomeActivity
 * is built, its plant-list entry is clicked, and the started intent is used to build
 * PlantListActivity. Every activity built is added to controllers, and tearDown winds them down in
 * reverse order before it stops Koin and closes the server. awaitUntil polls the main looper until
 * the adapter and the RecyclerView hold the expected rows. Assertions check rendered texts,
 * request counts and the inset padding.
 */
package de.telnevio.installer.features.plantlist

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyBalanceActivity
import de.telnevio.installer.features.plantlist.view.PlantListActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import java.time.Duration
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

/**
 * The plant list as the app reaches it: the home menu's plant list entry opens it, it shows
 * the user's plants from the monitoring service (name, address, peak power, current PV power of the
 * recent energy balance), the search field filters the loaded plants, and a tapped plant opens its
 * energy balance with the plant's extras.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantListTest {
    private lateinit var server: BackendServer
    /**
     * Filled in build order: home first, then the list.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before fun start() {
        server = BackendServer(signIn = SignInServer())
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        // Reversed, so the list is destroyed before the home activity that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Runs 50 ms of shadow time and sleeps 20 ms of real time per round, up to 30 s of wall clock.
     * The condition is evaluated once more in the assertion, so a late success still passes.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what; server saw ${server.requests}", condition())
    }

    /**
     * Depth-first texts of visible TextViews. A hidden ViewGroup drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openPlantList(): PlantListActivity {
        val app = RuntimeEnvironment.getApplication()
        // The token expires 600000 ms, that is ten minutes, after now. It is stored before
        // HomeActivity is built.
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).also { controllers += it }.setup().get()
        home.binding!!.plantList.performClick()
        val next = shadowOf(app).nextStartedActivity
        // Fails here if the home entry starts any other activity.
        assertEquals(PlantListActivity::class.java.name, next.component?.className)
        val list = Robolectric.buildActivity(PlantListActivity::class.java, next).also { controllers += it }.setup().get()
        // The adapter count alone could reach 3 before the RecyclerView lays out its rows. The
        // later getChildAt(0) click needs a laid-out row.
        awaitUntil("the plants") { list.adapter.items.size == 3 && list.binding!!.recyclerView.childCount == 3 }
        return list
    }

    @Test
    fun homeOpensThePlantListAndAPlantOpensItsEnergyBalance() {
        val list = openPlantList()
        val shown = texts(list.binding!!.recyclerView)
        saveScreen(list, "06-plant-list")
        assertTrue("$shown", listOf("Rooftop Schmidt", "Farm Weber", "School Lindenweg").all { it in shown })
        assertTrue("$shown", "Gartenweg 12, 34117 Kassel" in shown)
        assertTrue("$shown", "10.00 kWp" in shown)
        // The current PV power comes from plant 7001's recent energy balance (2450 W); the plants
        // without one show none.
        assertTrue("$shown", "2450 W" in shown)
        // Exactly two rows show "- W", one for each plant other than 7001.
        assertEquals("$shown", 2, shown.count { it == "- W" })

        list.binding!!.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlantEnergyBalanceActivity::class.java.name, next.component?.className)
        assertEquals("7001", next.getStringExtra("plant_id_extra"))
        // The NaN default makes a missing extra fail, because NaN is never within 0.001 of 2450.
        assertEquals(2450.0, next.getDoubleExtra("plant_last_pv_power", Double.NaN), 0.001)
    }

    @Test
    fun theSearchFiltersTheLoadedPlantsByNameOrAddress() {
        val list = openPlantList()
        // Counts the plants request both with and without a query string, as the baseline for the
        // check after filtering.
        val plantsAsked = server.requests.count { it.startsWith("GET /monitoring/v1/plants?") || it == "GET /monitoring/v1/plants" }

        // setText fires the field's text watchers. The result is awaited through the adapter's
        // items.
        list.binding!!.searchField.setText("uslar")
        awaitUntil("the filtered list") { list.adapter.items.size == 1 }
        assertEquals("Farm Weber", list.adapter.items.single().plantEntity.plantName)
        // The loaded plants are filtered; the plants are not asked for again.
        assertEquals(plantsAsked, server.requests.count { it.startsWith("GET /monitoring/v1/plants?") || it == "GET /monitoring/v1/plants" })
        // With the keyboard open for the search the screen ends above it, not behind it.
        val keyboard = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 0, 40))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 700)).build()
        // The system-bar bottom inset is 40 and the IME bottom inset is 700. The expected padding
        // of 700 equals the IME inset alone, not 40 and not their sum of 740.
        ViewCompat.dispatchApplyWindowInsets(list.binding!!.root, keyboard)
        assertEquals(700, list.binding!!.root.paddingBottom)
    }
}
