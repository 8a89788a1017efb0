package de.telnevio.installer.features.splash_screen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.telnevio.domain.savecredential.interactor.VerifyLocalSessionUseCase
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The legacy splash screen's check of the stored sign-in: a token that has not expired counts as
 * signed in at once; an expired one is refreshed (while its refresh token is valid) and the
 * outcome decides between home and the login screen.
 */
class SplashViewModel(private val verifyLocalSession: VerifyLocalSessionUseCase) : BaseViewModel() {

    private val lastLoginStatus = MutableLiveData<LastLogin>()

    val tryLastLoginStatus: LiveData<LastLogin> get() = lastLoginStatus

    fun onTryLastLogin() {
        if (!verifyLocalSession.isTokenExpired()) {
            lastLoginStatus.value = LastLogin.SUCCESS
        } else {
            addDisposable(
                verifyLocalSession.tryRefreshToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { lastLoginStatus.value = LastLogin.SUCCESS },
                        { lastLoginStatus.value = LastLogin.FAILED },
                    )
            )
        }
    }
}
