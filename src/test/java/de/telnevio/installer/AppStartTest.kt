package de.telnevio.installer

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.installer.features.login.initialization.InitializationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start as Android runs it: the Application first, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun launcherIntentStartsEntryWithInitialization() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application class: ${app.javaClass}", app is SMAApplication)
        assertNotNull("Koin not started", GlobalContext.getOrNull())

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no launcher activity in the manifest", launcher)
        assertEquals(EntryActivity::class.java.name, launcher!!.component!!.className)

        val activity = Robolectric.buildActivity(EntryActivity::class.java, Intent(launcher)).create().start().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.entry_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.initializationFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is InitializationFragment)
    }
}
