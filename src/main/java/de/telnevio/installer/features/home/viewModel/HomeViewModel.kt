/*
 * Drives the home screen by running use cases on an io thread, delivering their results on the
 * main thread and registering each subscription through addDisposable. The new-customer check
 * publishes one UserValidation event, and the older and newer screens both observe it. The menu
 * for the app and the device's country starts loading as soon as the view model is built. It is
 * published twice: as a plain LiveData set, and as a Resource state flow that keeps the last known
 * entries through loading and failure. Koin must already be running, because the support links and
 * the tracking repository are fetched from its global context.
 */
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
import analytics.event.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import app.home.ResourceSupportLinkSource
import app.home.SupportLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import tracking3.TrackingRepository

class HomeViewModel(
    private val energyAppHintPreferences: EnergyAppHintPreferences,
    private val saveCurrentInstallerUser: SaveCurrentInstallerUser,
    private val getVerificationUseCase: GetVerificationUseCase,
    private val getMenusToShowUseCase: GetMenusToShowUseCase
) : BaseViewModel() {

    /**
     * Receives VALID, INVALID or UNAUTHORIZED from checkIfTemplatesAvailable; userValidation below
     * exposes this same object read-only.
     */
    val userIsValidated: SingleLiveEvent<UserValidation> = SingleLiveEvent()

    /**
     * Written by both checkMenuItems and loadMenuEntities, so either call updates observers of
     * menusObservable.
     */
    private val menus = MutableLiveData<Set<MenuEntity>>()
    val menusObservable: LiveData<Set<MenuEntity>>
        get() = menus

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

    fun checkIfTemplatesAvailable() {
        // The use case runs on the io scheduler and its result is observed on the main thread,
        // which is where LiveData's value setter must be called.
        addDisposable(
            getVerificationUseCase.build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isValidated ->
                    when (isValidated) {
                        // The use case's boolean picks the event: true gives VALID, false gives
                        // INVALID, and any error, whatever its cause, gives UNAUTHORIZED.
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
        val locale = Locale.getDefault()
        // Only the country part of the default locale is sent; for example, de_DE sends DE and the
        // language is ignored.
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

    /**
     * Both hint methods only forward to EnergyAppHintPreferences; the view model keeps no hint
     * state of its own.
     */
    fun hintWasShown() {
        energyAppHintPreferences.wasShown()
    }
    fun hintShouldBeDisplayed(): Boolean = energyAppHintPreferences.shouldBeDisplayed()

    // What the newer home screen (HomeActivity, UserValidationHandler and the menu's click
    // listeners) reads from its view model, built on the checks above.

    /** Result of the new-customer check, for the planning entry. */
    val userValidation: LiveData<UserValidation>
        get() = userIsValidated

    /**
     * Starts as Empty, then moves to Loading and on to Success or Error on each loadMenuEntities
     * call.
     */
    private val menuState = MutableStateFlow<Resource<Set<MenuEntity>>>(Resource.Empty())

    /**
     * The menu entries to show for this app and the device's country: Loading while the backend
     * is asked (with the entries known so far), then Success, or Error with the entries known
     * before.
     */
    val menuEntities: StateFlow<Resource<Set<MenuEntity>>>
        get() = menuState

    /** The support entry's link. */
    @JvmField
    val supportLinks = SupportLinks(ResourceSupportLinkSource(GlobalContext.get().get<Context>()))

    /**
     * Runs after the property initializers above it, so menuState already exists when
     * loadMenuEntities writes to it; placed above menuState's declaration, that write would hit an
     * uninitialised field.
     */
    init {
        loadMenuEntities()
    }

    fun loadMenuEntities() {
        // Reads the current entries before the state is overwritten, so that Loading and a later
        // Error keep them: after a successful load of {A, B}, a reload shows Loading({A, B}) and,
        // if it fails, Error with {A, B}.
        val known = menuState.value.value
        menuState.value = Resource.Loading(known)
        addDisposable(
            getMenusToShowUseCase.build("App", Locale.getDefault().country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menuItems ->
                    menus.value = menuItems.toSet()
                    // toSet drops duplicate entries, using MenuEntity's equality.
                    menuState.value = Resource.Success(menuItems.toSet())
                }, { throwable ->
                    Log.e("HomeViewModel", throwable.message, throwable)
                    menuState.value = Resource.Error(throwable = throwable, value = known)
                })
        )
    }

    /** The planning entry: checks again whether the user may plan for a new customer. */
    fun reload() = checkIfTemplatesAvailable()

    /**
     * Only tracks the start of commissioning; no state of this view model changes.
     */
    fun onCommissioningClicked() = trackEvent(AnalyticsEvent.CommissioningEvent.StartCommissioning())

    /** Sends the event to the tracking repository (which drops it while tracking is off). */
    @JvmName("trackEvent")
    internal fun trackEvent(event: AnalyticsEvent) {
        // The repository is looked up from Koin on every call rather than injected, so Koin must
        // be running whenever an event is sent.
        val tracking = GlobalContext.get().get<TrackingRepository>()
        // Sending runs in a coroutine on viewModelScope, so this returns at once, and a send still
        // running is cancelled when the view model is cleared.
        viewModelScope.launch { tracking.sendSession(event) }
    }

    /**
     * The JvmName annotations give these internal functions unmangled JVM names, so Java callers
     * can use trackEvent and sendEvent directly; sendEvent is only an alias.
     */
    @JvmName("sendEvent")
    internal fun sendEvent(event: AnalyticsEvent) = trackEvent(event)

    enum class UserValidation {
        VALID, INVALID, UNAUTHORIZED, ERROR
    }
}
