package de.telnevio.installer.announcement

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.announcement.AnnouncementManager
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.stubs.backend.BackendServer
import java.io.File
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The status announcements (AnnouncementActivityCallbacks, registered by the application): the
 * status service's current incident and scheduled maintenance show one after the other as a banner
 * over the next activity; once all are closed, a later activity shows the incident again (it is
 * still going on) but not the maintenance, which was delivered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnnouncementTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before fun start() {
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The banner's texts once it is shown (null if none shows within [millis]). */
    private fun awaitBanner(manager: AnnouncementManager, millis: Long = 10_000): List<String>? {
        val deadline = System.currentTimeMillis() + millis
        while (manager.announcementView.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return manager.announcementView.get()?.let { composeTexts(it.composeView) }
    }

    /** Taps the banner's close button and lets the close run. */
    private fun close(manager: AnnouncementManager) {
        val banner = manager.announcementView.get()!!.composeView
        val node = roots(banner).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "announcement.close" }
        assertNotNull("no close button", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The close is reported on the manager's scope: then the next one shows, or none is left.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (manager.announcementView.get() == null && manager.lastCheckedAt == null && System.currentTimeMillis() < deadline)
    }

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().also { controllers += it }

    @Test
    fun announcementsShowOverTheNextActivityAndADeliveredMaintenanceStaysAway() {
        server.put("status/v1/announcements/all", """{"announcements":[{"id":"incident-7","start":"2026-12-14T06:00:00Z",
            "affectedServices":[{"serviceName":"SMAIDLogin","availability":"MajorOutage"},{"serviceName":"SMAAppsForecast","availability":"Operational"}]}]}""")
        server.put("status/v1/announcements", """{"announcements":[{"id":"maintenance-3","start":"2020-01-01T22:00:00Z","end":"2099-01-02T02:00:00Z",
            "affectedServices":[{"serviceName":"SMAAppsLiveData","availability":"UnderMaintenance"}]}]}""")
        val manager = GlobalContext.get().get<AnnouncementManager>()

        val first = login()
        val texts = awaitBanner(manager)
        assertTrue("banner: $texts", texts != null && "Service disruption" in texts && "Service status" in texts)
        val activity = first.get()
        val base = activity.window.decorView
        val banner = manager.announcementView.get()!!.composeView
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { base.draw(it); banner.draw(it) }
        File("target/screens").mkdirs()
        File("target/screens/announcement-01-incident.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Its action opens the status page (BackendUrlProvider: the mock backend shares production's).
        clickText(listOf(banner), "Service status")
        assertEquals("https://status.vendor.example/", shadowOf(activity).nextStartedActivity.dataString)

        // Closing the incident brings the maintenance; closing that leaves none.
        close(manager)
        val next = awaitBanner(manager)
        assertTrue(next.toString(), next!!.contains("Scheduled maintenance"))
        close(manager)
        assertNull(manager.announcementView.get())
        assertNotNull(manager.lastCheckedAt)

        // Within the check interval the next activity asks nothing; after it (here: as if no round
        // had been closed yet), the status service is asked again: the incident shows again, the
        // delivered maintenance does not.
        first.pause()
        val asked = server.requests.count { "/status/" in it }
        login()
        assertNull(awaitBanner(manager, millis = 1_000))
        assertEquals(asked, server.requests.count { "/status/" in it })
        controllers.last().pause()
        manager.lastCheckedAt = null
        login()
        assertTrue(awaitBanner(manager)!!.contains("Service disruption"))
        close(manager)
        assertNull(awaitBanner(manager, millis = 1_000))
    }
}
