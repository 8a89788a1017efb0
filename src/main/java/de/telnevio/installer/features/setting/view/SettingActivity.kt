/*
 * Runs the settings screen. It has a toolbar with an up arrow, a logout button behind a
 * confirmation dialog, and a switch that toggles Analytics and saves the choice in shared
 * preferences. It also has links to legal documents and the library list, and a version label
 * picked by the SMA backend. onCreate only wires the listeners, and the work happens later in the
 * click and check callbacks. Logout runs through showLogoutDialog and then logout, which starts
 * the login screen in a fresh task and clears the stored credentials.
 */
package de.telnevio.installer.features.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.microsoft.appcenter.analytics.Analytics
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.installer.R
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.sdk.SMA
import de.telnevio.sdk.SMABackend
import kotlinx.android.synthetic.main.activity_setting.*
import org.koin.android.ext.android.getKoin
import de.telnevio.installer.base.koin.rootScope

class SettingActivity : AppCompatActivity() {

    /**
     * Resolved from the Koin root scope on first access, which in this class happens only in
     * logout(), so opening settings does not resolve it.
     */
    private val userCredential: UserCredential by lazy {
        getKoin().rootScope.get<UserCredential>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        initToolbar()

        btnSettingLogout.setOnClickListener {
            showLogoutDialog()
        }

        initActivateCrashReportSwitch()
        initImprintBtn()

        // This when is an expression with no else branch, so it must cover every SMABackend case,
        // and a new backend case needs its own label here; the branches differ only in the suffix.
        tvVersionCode.text = when(SMA.backend) {
            is SMABackend.VER -> "1.03.128.R (verification)"
            is SMABackend.MOCK -> "1.03.128.R (mock)"
            is SMABackend.PROD -> "1.03.128.R"
        }
    }

    /**
     * Each document link passes a DocumentType key and a localized title to
     * SettingWebViewActivity, which uses the key to request the document and shows the title in
     * its toolbar.
     */
    private fun initImprintBtn() {
        tvTermOfUser.setOnClickListener {
            SettingWebViewActivity.newInstance(
                this,
                DocumentType.TERM_OF_USE.type,
                getString(R.string.settings_terms_of_use)
            )
        }

        tvDataPrivacy.setOnClickListener {
            SettingWebViewActivity.newInstance(
                this,
                DocumentType.DATA_PRIVACY.type,
                getString(R.string.settings_data_privacy)
            )
        }

        tvLegalNotice.setOnClickListener {
            SettingWebViewActivity.newInstance(
                this,
                DocumentType.LEGAL_NOTICE.type,
                getString(R.string.settings_legal_notice)
            )
        }

        tvUsedLibs.setOnClickListener {
            startActivity((Intent(this, SettingUsedLibsActivity::class.java)))
        }
    }

    /**
     * The switch starts from the live Analytics state, read synchronously through get() on the
     * returned future, not from the saved preference; each later toggle updates Analytics, the
     * preference and the label together.
     */
    private fun initActivateCrashReportSwitch() {
        // set current state of crash reports
        switchActivateCrashReport.isChecked = Analytics.isEnabled().get()

        // add listener, which is triggered when the state of a switch get changed
        switchActivateCrashReport.setOnCheckedChangeListener { _, isChecked ->
            // set the new state in analytics
            Analytics.setEnabled(isChecked)
            // save the new state to shared preferences
            this.getSharedPreferences(
                "Installer_Pref",
                Context.MODE_PRIVATE
            )
                ?.edit()
                ?.putBoolean("crash_analytics_enabled", isChecked)
                ?.apply()
            // change the label of the switch
            if (isChecked) {
                // While reports are on, the label offers to turn them off, and the else branch
                // does the reverse.
                switchActivateCrashReport.text = getString(R.string.login_deactivate_crash_reports)
            } else {
                switchActivateCrashReport.text = getString(R.string.login_activate_crash_reports)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Treats the toolbar up arrow as a back press; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun logout() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so LoginActivity becomes
        // its root and back cannot return to settings; the extra marks this start as a new login
        // session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isNewLoginSession", true)
        startActivity(intent)

        // clear old credentials
        userCredential.clear()

        finish()
    }

    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.settings_logout)
        builder.setMessage(R.string.login_sure_logout)
        builder.setPositiveButton(R.string.general_yes) { _, _ -> logout() }
        builder.setNegativeButton(R.string.general_no) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Each type string is the key sent as the type extra to SettingWebViewActivity and passed on
     * to SettingWebViewModel.getDocuments.
     */
    enum class DocumentType(val type: String) {
        TERM_OF_USE("TermsOfUse"),
        DATA_PRIVACY("DataPrivacy"),
        LEGAL_NOTICE("LegalNotice")
    }
}
