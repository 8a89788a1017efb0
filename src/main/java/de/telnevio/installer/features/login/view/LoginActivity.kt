/*
 * Runs the login screen. Entered credentials go to LoginViewModel, whose status stream drives the
 * outcome: success opens HomeActivity and closes this screen, empty fields show an error sheet,
 * and the other callbacks toggle a loading dialog, show a failure sheet or show toasts. On
 * creation the screen prefills a cached email and may ask the view model to retry the last login.
 * A hidden multi-tap on the logo stores a chosen backend in shared preferences and restarts the
 * app.
 */
package de.telnevio.installer.features.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.openUrl
import de.telnevio.installer.base.presentation.view.extension.setOnMultipleTimesClickListener
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.home.view.HomeActivity
import de.telnevio.installer.features.login.viewmodel.LoginViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.sdk.SMABackend
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_login.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Timer
import java.util.TimerTask

class LoginActivity : AppCompatActivity() {
    /**
     * Cleared in onDestroy so anything added here is released with the activity.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A single instance is reused, so toggleLoadingVisiblity shows and dismisses the same dialog.
     */
    private val loadingView = LoadingView()

    /**
     * Resolved through Koin on first access, which first happens during onCreate.
     */
    private val viewModel by lazy {
        getViewModel<LoginViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        initBtnLogin()

        initRegisterButton()

        initForgetPasswordButton()

        initMultiClickListener()

        subscribeOnLoginSubmitEvent()
        subscribeOnUserCached()

        // Hides the register button while the soft keyboard is open and shows it again once the
        // keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this) { isVisible ->
            btnRegister.visibility = if (isVisible) View.GONE else View.VISIBLE
        }

        // Only an explicit true skips the retry: with no extras the chain yields null, and with a
        // missing key getBoolean yields false, so both cases call onTryLastLogin.
        if (intent?.extras?.getBoolean(NEW_LOGIN_SESSION) != true) {
            viewModel.onTryLastLogin()
        }
    }

    // Tapping the logo five times opens a dialog to switch the backend and restart the app
    private fun initMultiClickListener() {
        logo.setOnMultipleTimesClickListener(times = 5, thresholdMs = 500) {
            AlertDialog.Builder(this).apply {
                setCancelable(false)
                setTitle("Switch backend")
                // Item 0 selects VER and item 1 selects PROD. Any other position builds a MOCK
                // backend whose base, token and auth endpoints all point at one fixed local host.
                setItems(arrayOf("Verification", "Production", "Mock")) { _, position ->
                    val backend = when (position) {
                        0 -> SMABackend.VER
                        1 -> SMABackend.PROD
                        else -> SMABackend.MOCK(
                                baseUrl = "http://192.168.0.6/",
                                tokenUrl = "http://192.168.0.6/auth/realms/SMA/protocol/openid-connect/token/",
                                authUrl = "http://192.168.0.6/auth/realms/SMA/protocol/openid-connect/token/"
                        )
                    }
                    // Persists only the backend's ordinal under "_environment"; apply() writes
                    // asynchronously.
                    getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit()
                            .putInt("_environment", backend.ordinal).apply()
                    // After 1000 ms on the Timer's own thread, the task is finished, the app's
                    // launch intent is started and the current process is killed, so the app comes
                    // back up in a new process.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            finishAndRemoveTask()
                            packageManager.getLaunchIntentForPackage(applicationContext.packageName)
                                    .apply {
                                        startActivity(this)
                                    }
                            Process.killProcess(Process.myPid())
                        }
                    }, 1000)
                }
            }.create().show()
        }
    }

    /**
     * Prefills the email field only for a non-empty cached value; an empty value leaves the field
     * as typed.
     */
    private fun subscribeOnUserCached() {
        viewModel.getCachedUser()
            .observe(this) { mail ->
                if (mail.isNotEmpty()) edtLoginEmail.setText(mail)
            }
    }

    private fun initBtnLogin() {
        btnLoginSubmit.setOnClickListener {
            // Sends the raw field text. The view model reports empty input as EMPTY_USER_NAME or
            // EMPTY_PASSWORD, which are handled below.
            viewModel.login(edtLoginEmail.text.toString(), edtLoginPassword.text.toString())
        }
    }

    private fun subscribeOnLoginSubmitEvent() {
        // Observers are passed by position: status, loading flag, then three exception handlers
        // (the first ignored, the second showing the failure sheet, the third a toast with the
        // error code), and finally the named onServerDown.
        viewModel.loginStatuesObservable
                .observe(
                        this,
                        androidx.lifecycle.Observer<LoginViewModel.LoginStatues> {
                            when (it) {
                                LoginViewModel.LoginStatues.SUCCESS -> {
                                    startActivity(Intent(this, HomeActivity::class.java))
                                    // Finishing removes login from the back stack, so Back on the
                                    // home screen does not return here.
                                    finish()
                                }
                                LoginViewModel.LoginStatues.EMPTY_USER_NAME -> {
                                    showBottomSheetDialog(
                                            R.string.general_hint,
                                            R.string.login_error_name_empty
                                    )
                                }
                                LoginViewModel.LoginStatues.EMPTY_PASSWORD -> {
                                    showBottomSheetDialog(
                                            R.string.general_hint,
                                            R.string.login_error_password_empty
                                    )
                                }
                                else -> {

                                }
                            }
                        },
                        Observer<Boolean> { isVisible ->
                            toggleLoadingVisiblity(isVisible)
                        },
                        Observer<InstallerAppException> { },
                        Observer<InstallerAppException> {
                            showBottomSheetDialog(R.string.login_failed_title, R.string.login_failed_message)
                        },
                        Observer<InstallerAppException> { error ->
                            Toast.makeText(this, "No Internet" + error.errorCode, Toast.LENGTH_SHORT).show()
                        },
                        onServerDown = Observer<InstallerAppException> {
                            Toast.makeText(this, "unfortunately, server down" + it.errorCode, Toast.LENGTH_SHORT).show()
                        }
                )
    }

    private fun initForgetPasswordButton() {
        textViewForgot.setOnClickListener {
            openUrl("https://portal.example/forgot-password")
        }
    }

    private fun initRegisterButton() {
        btnRegister.setOnClickListener {
            openUrl("https://portal.example/register")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any remaining subscriptions when the activity is destroyed.
        compositeDisposable.clear()
    }

    /**
     * Takes string resource ids, resolves them here and shows them in an ERROR-state sheet tagged
     * "dialog".
     */
    private fun showBottomSheetDialog(title: Int, message: Int) {
        InformationBottomSheetDialog(
                InformationBottomSheetDialog.States.ERROR,
                getString(title),
                message = getString(message)
        ).show(supportFragmentManager, "dialog")
    }

    /**
     * True shows the shared loading dialog under the tag "loading"; false dismisses it.
     */
    private fun toggleLoadingVisiblity(isVisible: Boolean) {
        if (isVisible) loadingView.show(supportFragmentManager, "loading")
        else loadingView.dismiss()
    }

}
