/*
 * Tests the settings activity under Robolectric. installer.mock.url is set to a loopback address
 * and the environment preference is stored, so the SDK backend fetched from Koin is configured
 * before each screen opens. The first test checks the version text, the crash-report switch and
 * the intents of the document and library rows. The second test seeds tokens in the auth store and
 * the SDK session, logs out through the confirmation dialog, and checks that both are ended and
 * that the login screen opens on its own. Koin is stopped and the property cleared after each
 * test.
 */
package de.telnevio.installer.setting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.installer.features.setting.view.SettingActivity
import de.telnevio.installer.features.setting.view.SettingUsedLibsActivity
import de.telnevio.installer.features.setting.view.SettingWebViewActivity
import de.telnevio.installer.saveScreen
import de.telnevio.sdk.SMA
import de.telnevio.sdk.SMABackend
import de.telnevio.sdk.entity.Login
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

/** Home -> settings: version of the backend, analytics switch, the document and library screens, logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingActivityTest {
    /**
     * A getter, so every use fetches the application of the running test instead of holding one
     * across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun mockBackend() {
        // No server is started in this class; the property only gives the mock backend a base URL.
        System.setProperty("installer.mock.url", "http://127.0.0.1:9/")
        // commit() writes synchronously, so the value is in place before Koin is asked for the
        // backend below.
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
        // The SDK on the stored (mock) backend, as a sign-in leaves it.
        GlobalContext.get().get<SMABackend>()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
    }

    /**
     * setup() runs the activity through create to resume, so its views and listeners are ready
     * when the tests read them.
     */
    private fun open(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()

    @Test
    fun settingsScreen() {
        val activity = open()
        assertEquals("1.03.128.R (mock)", activity.findViewById<TextView>(R.id.tvVersionCode).text)

        // The analytics switch starts enabled; switching it off is stored and relabels the switch.
        val switch = activity.findViewById<SwitchCompat>(R.id.switchActivateCrashReport)
        assertTrue(switch.isChecked)
        // The click turns the switch off.
        switch.performClick()
        // The default passed is true, so a missing key also fails: only an explicit false written
        // by the switch passes.
        assertFalse(app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).getBoolean("crash_analytics_enabled", true))
        assertEquals("Activate crash reports", switch.text)
        saveScreen(activity, "26-settings")

        activity.findViewById<TextView>(R.id.tvDataPrivacy).performClick()
        // nextStartedActivity takes the intent off the queue it returns, so each row's intent is
        // read once, in the order of the clicks.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(SettingWebViewActivity::class.java.name, web.component?.className)
        assertEquals("DataPrivacy", web.getStringExtra("type"))
        assertEquals("Data privacy", web.getStringExtra("toolbar_title"))

        activity.findViewById<TextView>(R.id.tvUsedLibs).performClick()
        assertEquals(SettingUsedLibsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutAfterAnOAuthSignInClearsTheSessionAndEndsAtTheLogin() {
        val activity = open()
        val credential = GlobalContext.get().get<UserCredential>()
        // Tokens valid for a minute in both the auth store and the SDK session, so isTokenExpired
        // is false before logout and each store can be checked as cleared afterward.
        GlobalContext.get().get<TokenStore>().saveToken(UserToken("access", System.currentTimeMillis() + 60_000, "refresh", 0L, false, "Bearer"))
        SMA.localSession.save(Login("a@b.c", "token", System.currentTimeMillis() + 60_000, "refresh", 0, false, "Bearer"))
        assertFalse(credential.isTokenExpired())

        activity.findViewById<TextView>(R.id.btnSettingLogout).performClick()
        // The logout row asks for confirmation first; only the positive button goes on to end the
        // session.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the confirmation posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // CLEAR_TASK together with NEW_TASK removes the app's other screens, so back cannot return
        // to the settings.
        assertTrue((next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (next.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        assertTrue(credential.isTokenExpired())
        // The SDK session is expected to hold an empty token, not the one saved above.
        assertEquals("", SMA.localSession.get().token)
        assertTrue(activity.isFinishing)

        // The login screen stays: it tries no last login and does not open the home menu.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The logout's intent was already taken off the queue above, so any intent found now would
        // come from the login screen itself.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }
}
