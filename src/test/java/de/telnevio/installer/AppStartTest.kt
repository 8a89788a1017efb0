package de.telnevio.installer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.installer.features.login.initialization.InitializationFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start as Android runs it: the Application first, then the launcher activity with
 * its whole lifecycle (composition of the initialization screen, the token check, navigation).
 * Each screen shown is written to target/screens/.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @After fun tearDown() = stopKoin()

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        assertTrue("$name not laid out", root.width > 0 && root.height > 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }

    @Test
    fun freshInstallGoesFromEntryToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application class: ${app.javaClass}", app is SMAApplication)
        assertNotNull("Koin not started", GlobalContext.getOrNull())

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no launcher activity in the manifest", launcher)
        assertEquals(EntryActivity::class.java.name, launcher!!.component!!.className)

        // Files that the former secure key stores left behind; the start removes them.
        val sharedPrefs = File(app.filesDir.parentFile, "shared_prefs").apply { mkdirs() }
        val leftovers = listOf("_secure_key_store", "_secure_key_store_2").map { File(sharedPrefs, "$it.xml").apply { writeText("<map/>") } }

        val activity = Robolectric.buildActivity(EntryActivity::class.java, Intent(launcher)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.entry_nav_host_fragment) as NavHostFragment
        // An activity destination is not added to the back stack: the graph stays at its start.
        assertEquals(R.id.initializationFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is InitializationFragment)
        assertTrue("left-over key stores not removed", leftovers.none { it.exists() })
        screenshot(activity, "01-entry")

        // No stored token: the check ends the session and the entry flow opens the sign-in.
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("nothing started after the token check", next)
        assertEquals("de.telnevio.installer.features.login.auth.AuthActivity", next.component?.className)
        assertTrue("the entry activity stays open behind the sign-in", activity.isFinishing)
    }

    /**
     * Every definition of the modules the start loads resolves: only what a screen hands in (its
     * arguments, the activity, the navigation controller) may be missing; the saved state comes as
     * Koin's view model resolution gives it.
     */
    @Test
    fun startResolvesEveryDefinition() {
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 400)
        fun failure(definition: org.koin.core.definition.BeanDefinition<*>, parameters: List<Any>): Throwable? = try {
            root.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(*parameters.toTypedArray()) }
            null
        } catch (e: Exception) {
            generateSequence<Throwable>(e) { it.cause }.last()
        }
        val failures = definitions.mapNotNull { definition ->
            var cause = failure(definition, emptyList())
            if (cause is NoBeanDefFoundException && SavedStateHandle::class.java.name in cause.message.orEmpty()) {
                cause = failure(definition, listOf(SavedStateHandle()))
            }
            if (cause == null || cause is NoParameterFoundException || cause is DefinitionParameterException) null
            else "${definition.primaryType.qualifiedName}: ${cause.javaClass.simpleName} ${cause.message}"
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
