/*
 * Tests the update check end to end against a local stub backend. Each test publishes a versions
 * document on the BackendServer, starts LoginActivity through Robolectric, then polls the
 * UpdateState taken from Koin until an announcement appears or a deadline passes. start points the
 * app at the stub server, and tearDown undoes that and stops Koin, so every test begins with a
 * fresh dependency graph. awaitOverlay keeps the main looper running while it waits, because the
 * dialog only appears after the server's reply and the posted main-thread work.
 */
package de.telnevio.installer.update

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.stubs.backend.BackendServer
import dialog2.UpdateState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The application's update check (UpdateLifecycleCallbacks): when the activity in front resumes,
 * the published minimum version of the installer app (resources service, v1/apps/versions) is
 * compared with the running one (1.03.128); a newer active one puts the update dialog over the
 * activity, whose button opens the app store; pausing the activity removes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateCheckTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer()
        // Set before any activity is built, so the app's clients pick up the stub server's URL.
        System.setProperty("installer.mock.url", server.baseUrl)
        // Written with commit rather than apply so the value is stored before the activity reads
        // it.
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        // Clears the global Koin context, so the next test's application registers its own
        // UpdateState instead of reusing this one.
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Only the installer's minimum version and activeAt vary between tests; the consumer app's
     * entry stays fixed at 1.0.0.
     */
    private fun versions(installer: String, activeAt: String) = server.put(
        "resources/v1/apps/versions",
        """{"activeAt":"$activeAt","installerApp":{"minimalSupportedAndroidVersion":"$installer"},"consumerApp":{"minimalSupportedAndroidVersion":"1.0.0"}}""",
    )

    /** Draws [base] and, centred over it, each window of [over] to target/screens/[name].png. */
    private fun saveWindows(base: View, over: List<View>, name: String) {
        // The bitmap takes the base view's size. For example, a 900x600 dialog over a 1080x1920
        // screen is shifted by (90, 660) to centre it.
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        base.draw(canvas)
        // Windows not yet measured have zero size and would draw nothing, so they are skipped.
        over.filter { it.width > 0 && it.height > 0 }.forEach { view ->
            canvas.save()
            canvas.translate((base.width - view.width) / 2f, (base.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Each round advances the looper's clock by 50 ms and sleeps 20 ms of real time, so background
     * work can deliver, until the announcement is set or millis have passed.
     */
    private fun awaitOverlay(state: UpdateState, millis: Long = 10_000): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (state.announcementRef.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last idle runs whatever the final round posted, such as attaching the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()
        return state.announcementRef.get() != null
    }

    @Test
    fun aNewerRequiredVersionPutsTheUpdateDialogOverTheScreen() {
        // 1.4.0 is newer than the running 1.03.128, and its activeAt lies in the past, so the
        // update is required now.
        versions(installer = "1.4.0", activeAt = "2020-01-01T00:00:00")
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val state = GlobalContext.get().get<UpdateState>()
        assertTrue("no update dialog", awaitOverlay(state))
        val overlay = state.announcementRef.get()!!.composeView
        assertTrue(overlay.isAttachedToWindow)
        // The dialog draws in a window of its own, over the login screen.
        val activity = controller.get()
        val windows = windowRoots()
        assertTrue("the dialog's texts: ${windows.flatMap { composeTexts(it) }}", windows.flatMap { composeTexts(it) }.contains("Update required"))
        // The decor view is left out of the overlays so the login screen is drawn once, as the
        // base.
        saveWindows(activity.window.decorView, windows.filter { it !== activity.window.decorView }, "update-01-required")

        // Its button opens the app's page in the store.
        clickText(windows, "Update")
        // Takes the intent that the button's click started.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)

        // Pausing the activity takes the overlay away again.
        controller.pause()
        // Runs the removal that the pause posted to the main thread before checking that it is
        // gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(state.announcementRef.get())
        assertTrue(!overlay.isAttachedToWindow)
    }

    @Test
    fun theSameOrAnOlderVersionShowsNothing() {
        versions(installer = "1.3.128", activeAt = "2020-01-01T00:00:00")
        Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val state = GlobalContext.get().get<UpdateState>()
        // A wait that finds nothing always lasts its full length, hence the shorter 3 seconds.
        assertTrue(!awaitOverlay(state, millis = 3_000))
        assertEquals(null, state.announcementRef.get())
    }

    /** A newer version published for a later date is not required yet: nothing shows. */
    @Test
    fun aNewerVersionActiveOnlyLaterShowsNothing() {
        versions(installer = "1.4.0", activeAt = "2099-01-01T00:00:00")
        Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val state = GlobalContext.get().get<UpdateState>()
        assertTrue(!awaitOverlay(state, millis = 3_000))
        // Confirms that the versions were fetched, so the empty result comes from the later date
        // and not from a missed request.
        assertTrue(server.requests.toString(), server.requests.contains("GET /resources/v1/apps/versions"))
    }
}
