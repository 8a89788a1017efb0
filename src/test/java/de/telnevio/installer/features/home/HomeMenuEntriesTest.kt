/*
 * Checks that each entry of the signed-in home menu starts the right screen with the extras that
 * screen reads. After a token is saved, the test builds HomeActivity and taps each entry in turn.
 * Every tap idles the main looper, and the start it recorded is popped from the activity's shadow
 * and checked straight away, so each intent is matched to the tap that caused it. The four
 * installation entries all open the same activity and differ only in their mode extra. The two
 * connect entries are checked as starts for a result that carry the connection config.
 */
package de.telnevio.installer.features.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.auth.model.TokenStore
import app.auth.model.UserToken
import app.connect.ConnectionConfigFactory
import de.telnevio.apps.android.connect.view.DeviceConnectionActivity
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.service.document.view.DocumentationActivity
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The home menu's entries whose screens are tested from the intent they get (UniverseInstallationTest, SelftestTest,
 * FirmwareUpdateTest, DeviceConnectionTest, FailureDiagnosisTest, RepairCaseTest, DocumentationTest): tapped in the
 * signed-in home menu, each starts its screen with what that screen reads (the installation's mode, the connection's
 * config).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuEntriesTest {
    private lateinit var server: BackendServer
    /**
     * Nullable so that tearDown can skip it when a test fails before the activity is built.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before fun start() {
        server = BackendServer(signIn = SignInServer())
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        // Safe calls let the lifecycle teardown be skipped when no controller was built; the
        // looper idle, stopKoin and server close still run.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    @Test
    fun eachEntryStartsItsScreen() {
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access", System.currentTimeMillis() + 600_000, "refresh", 0L, false, "Bearer"))
        // No intent is passed, so Robolectric uses a default intent aimed at HomeActivity.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller!!.get()
        val menu = home.binding!!
        // The shadow of the home activity records the activities it starts; each next... call
        // removes the oldest entry, so reads match the taps in order.
        val started = shadowOf(home)
        // Idling after the click runs whatever the click handler posted before its start is read.
        fun tap(entry: View) { entry.performClick(); shadowOf(Looper.getMainLooper()).idle() }

        // Maps each entry view to its expected mode. All four lead to
        // UniverseInstallationActivity, so only the mode extra tells them apart.
        mapOf(
            menu.commissioning to UniverseCommissioningMode.Commissioning,
            menu.networkConfiguration to UniverseCommissioningMode.PreCommissioningNetwork,
            menu.firmwareUpdate to UniverseCommissioningMode.FirmwareUpdate,
            menu.selftest to UniverseCommissioningMode.Selftest,
        ).forEach { (entry, mode) ->
            tap(entry)
            val intent = started.nextStartedActivity
            assertEquals(UniverseInstallationActivity::class.java.name, intent.component?.className)
            // The mode is read back as a serializable extra and compared with equals, so the exact
            // enum constant must arrive.
            assertEquals(mode, intent.getSerializableExtra("nav.arg.universe.commissioning.mode"))
        }
        tap(menu.failureDiagnosis)
        assertEquals(FailureDiagnosisActivity::class.java.name, started.nextStartedActivity.component?.className)
        tap(menu.serviceRepair)
        assertEquals(RepairActivity::class.java.name, started.nextStartedActivity.component?.className)
        tap(menu.documentation)
        assertEquals(DocumentationActivity::class.java.name, started.nextStartedActivity.component?.className)

        // device connect and its retry: the connection screen, for its result, with the home menu's config
        for (entry in listOf(menu.deviceConnect, menu.deviceConnectRetry)) {
            tap(entry)
            // Read from the record of starts for a result, so the entry must launch the connection
            // screen with a for-result start.
            val intent = started.nextStartedActivityForResult.intent
            assertEquals(DeviceConnectionActivity::class.java.name, intent.component?.className)
            // A new config is built from the same activity and compared by equals, so the test
            // holds only while the config type compares by content.
            assertEquals(ConnectionConfigFactory(home).create(), intent.getParcelableExtra<android.os.Parcelable>("_input_extra"))
        }
    }
}
