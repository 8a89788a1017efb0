package de.telnevio.installer.universe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.init.UniverseInitFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The universe navigation graph as the installation activity's NavHostFragment hosts it: it starts
 * at the init screen with the commissioning mode as argument, and the init screen's view model
 * (from the app's Koin modules) sends the first route to the app-wide route channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UniverseGraphTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun theGraphStartsAtTheInitScreenWhichSendsTheFirstRouteForTheMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val args = Bundle().apply { putSerializable("commissioningMode", UniverseCommissioningMode.Selftest) }
        val host = NavHostFragment.create(R.xml.nav_universe, args)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.universeInitFragment, host.navController.currentDestination?.id)
        val init = host.childFragmentManager.primaryNavigationFragment as UniverseInitFragment
        assertEquals(UniverseCommissioningMode.Selftest, init.args.commissioningMode)
        // The init screen draws nothing of its own (a bare view); the picture shows the empty host.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens/universe-01-init.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        val route = runBlocking { withTimeout(2_000) { navigator.screenFlow.first() } }
        assertEquals(
            UniverseNavigationRoute.CustomerConnectionAssistanceRoute.CustomerConnectionAssistanceScreen(UniverseCommissioningMode.Selftest),
            route,
        )
    }
}
