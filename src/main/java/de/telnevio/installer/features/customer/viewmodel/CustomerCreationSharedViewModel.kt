package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * What the customer creation's steps share (scoped to CustomerCreationActivity): the planning
 * settings (consumption profiles, tariffs), the navigation between the steps, each step's data
 * status (which unlocks the next tab), addresses confirmed in the address dialog, and the clear
 * events of a new project.
 */
class CustomerCreationSharedViewModel(
    private val getSettingsUseCase: GetSettingsUseCase,
) : BaseViewModel() {

    enum class DataStatus { FILLED, UNFILLED }

    sealed class Navigation {
        object NavigateContact : Navigation()
        object NavigatePvPlant : Navigation()
        object NavigateConsumption : Navigation()
    }

    val navigation = SingleLiveEvent<Navigation>()

    val contactDataStatusEvent = MutableLiveData<DataStatus>()
    val roofDetailDataStatusEvent = MutableLiveData<DataStatus>()
    val consumptionDataStatusEvent = MutableLiveData<DataStatus>()

    val contactAddressConfirmationEvent = SingleLiveEvent<LocationUI>()
    val plantLocationAddressConfirmationEvent = SingleLiveEvent<LocationUI>()

    val clearContactDataEvent = SingleLiveEvent<Any?>()
    val clearRoofDetailDataEvent = SingleLiveEvent<Any?>()

    val cancelEvent = SingleLiveEvent<Void?>()

    val settings = MutableLiveData<SettingsEntity?>()

    /** The planning settings; NO_SETTINGS when the planning service could not give them. */
    val settingsData: LiveData<SettingsEntity?> get() = settings

    fun getSettings() {
        // The culture as the planning service takes it: "de_DE" is sent as "de-DE".
        addDisposable(
            getSettingsUseCase.build(Locale.getDefault().toString().replace("_", "-"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ settings.value = it }, { settings.value = SettingsEntity.NO_SETTINGS })
        )
    }

    fun onNavigationChanged(navigation: Navigation) {
        this.navigation.value = navigation
    }

    fun onContactDataStatusChanged(status: DataStatus) {
        contactDataStatusEvent.value = status
    }

    fun onRoofDetailDataStatusChanged(status: DataStatus) {
        roofDetailDataStatusEvent.value = status
    }

    fun onConsumptionDataStatusChanged(status: DataStatus) {
        consumptionDataStatusEvent.value = status
    }

    fun onContactAddressConfirmed(location: LocationUI) {
        contactAddressConfirmationEvent.value = location
    }

    fun onPlantLocationAddressConfirmed(location: LocationUI) {
        plantLocationAddressConfirmationEvent.value = location
    }
}
