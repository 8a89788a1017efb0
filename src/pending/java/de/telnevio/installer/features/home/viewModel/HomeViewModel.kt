package de.telnevio.installer.features.home.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.telnevio.data.preference.EnergyAppHintPreferences
import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser
import de.telnevio.domain.customer.interactor.GetMenusToShowUseCase
import de.telnevio.domain.customer.interactor.GetVerificationUseCase
import de.telnevio.domain.resources.entity.MenuEntity
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class HomeViewModel(
    private val energyAppHintPreferences: EnergyAppHintPreferences,
    private val saveCurrentInstallerUser: SaveCurrentInstallerUser,
    private val getVerificationUseCase: GetVerificationUseCase,
    private val getMenusToShowUseCase: GetMenusToShowUseCase
) : BaseViewModel() {

    val userIsValidated: SingleLiveEvent<UserValidation> = SingleLiveEvent()

    private val menus = MutableLiveData<Set<MenuEntity>>()
    val menusObservable: LiveData<Set<MenuEntity>>
        get() = menus

    /**
     * Success and error are both ignored; the subscription stays only so addDisposable can cancel
     * it.
     */
    fun saveCurrentUser() {
        addDisposable(
            saveCurrentInstallerUser.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })
        )
    }

    /**
     * Any error is reported as UNAUTHORIZED, so observers cannot tell a network failure from a
     * rejected user.
     */
    fun checkIfTemplatesAvailable() {
        addDisposable(
            getVerificationUseCase.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isValidated ->
                    when (isValidated) {
                        true -> userIsValidated.value = UserValidation.VALID
                        false -> userIsValidated.value = UserValidation.INVALID
                    }
                }, { throwable ->
                    userIsValidated.value = UserValidation.UNAUTHORIZED
                    Log.e("HomeViewModel", throwable.message, throwable)
                })
        )
    }

    fun checkMenuItems() {
        // Country is read at call time, so checkMenuItems must run again after a locale change; an
        // empty country code is passed through unchanged.
        val locale = Locale.getDefault()
        val countryCode = locale.country
        addDisposable(
            getMenusToShowUseCase.build("App", countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menuItems ->
                    menus.value = menuItems.toSet()
                }, { throwable ->
                    Log.e("HomeViewModel", throwable.message, throwable)
                })
        )
    }

    fun hintWasShown() {
        energyAppHintPreferences.wasShown()
    }
    /**
     * Separate from hintWasShown, which the caller must invoke to record the display.
     */
    fun hintShouldBeDisplayed(): Boolean = energyAppHintPreferences.shouldBeDisplayed()

    enum class UserValidation {
        VALID, INVALID, UNAUTHORIZED
    }
}
