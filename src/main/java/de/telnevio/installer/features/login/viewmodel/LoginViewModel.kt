/*
 * Runs a login screen: it checks the entered email and password, runs the login use case on an IO
 * thread and reports the outcome through loginStatuesObservable, whose loading, error and status
 * values the view observes. login validates first, so blank fields post EMPTY_USER_NAME or
 * EMPTY_PASSWORD and never reach the use case. onTryLastLogin posts SUCCESS straight away while
 * the stored token has not expired, or after a token refresh succeeds. Both subscriptions are
 * handed to addDisposable from BaseViewModel.
 */
package de.telnevio.installer.features.login.viewmodel

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.login.interactors.LoginUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.domain.savecredential.interactor.VerifyLocalSessionUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val loginUseCase: LoginUseCase,
                     private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
                     private val verifyLocalSession: VerifyLocalSessionUseCase
) : BaseViewModel() {

    val loginStatuesObservable = ObservableResource<LoginStatues>()
    private val userCachedObservable = SingleLiveEvent<String>()

    fun login(email: String, password: String) {
        if (validateUserCredentials(email, password)) {
            // Loading is set before the request and cleared in both callbacks, so the view's busy
            // state ends on success and on failure.
            loginStatuesObservable.loading.value = true
            val disposable = loginUseCase.build(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loginEntity ->
                        loginStatuesObservable.loading.value = false
                        loginStatuesObservable.setValue(LoginStatues.SUCCESS)

                    },
                    {
                        loginStatuesObservable.loading.value = false
                        // Only an InstallerAppException is posted to the view; any other throwable
                        // clears loading but posts no error.
                        if (it is InstallerAppException) {
                            loginStatuesObservable.error.value = it
                        }
                    })
            addDisposable(disposable)
        }
    }

    private fun validateUserCredentials(
        username: String,
        password: String
    ): Boolean {
        // The username is checked first, so if both are blank (for example "  " and "") only
        // EMPTY_USER_NAME is posted; trim makes whitespace-only input count as empty.
        when {
            username.trim().isEmpty() -> loginStatuesObservable.setValue(LoginStatues.EMPTY_USER_NAME)
            password.trim().isEmpty() -> loginStatuesObservable.setValue(LoginStatues.EMPTY_PASSWORD)
            else -> return true
        }
        return false
    }


    enum class LoginStatues {
        SUCCESS, EMPTY_USER_NAME, EMPTY_PASSWORD
    }

    fun getCachedUser(): SingleLiveEvent<String> {
        // A missing cached name becomes an empty string through orEmpty, so observers get a
        // non-null value.
        userCachedObservable.value = getCachedUsernameUseCase.username.orEmpty()
        return userCachedObservable
    }

    fun onTryLastLogin() {
        // This path sets no loading flag, and a failed refresh whose error is not an
        // InstallerAppException leaves the status unchanged.
        if (verifyLocalSession.isTokenExpired().not()) {
            loginStatuesObservable.value = LoginStatues.SUCCESS
        } else {
            val disposable = verifyLocalSession.tryRefreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loginEntity ->
                        loginStatuesObservable.value = LoginStatues.SUCCESS

                    },
                    {
                        if (it is InstallerAppException) {
                            loginStatuesObservable.error.value = it
                        }
                    })
            addDisposable(disposable)
        }
    }
}
