package de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent

/**
 * Shared ViewModel for the Register new plant flow.
 * This class is responsible to pass data obtained by different pages to the PlantRegistrationViewModel, which
 * will take care of sending the data to the cloud.
 */
class PlantRegistrationSharedViewModel : ViewModel() {

    /**
     * The private constructor limits subclasses to the nested ones, so only the listed states can
     * be posted.
     */
    abstract class Activation private constructor() {
        class ActivateConfirmation() : Activation()
        class DeactivateConfirmation() : Activation()
    }

    /**
     * Same closed set as Activation, one subclass per navigation target.
     */
    abstract class Navigation private constructor() {
        class NavigateDevices() : Navigation()
        class NavigateConfirmation() : Navigation()
        class NavigateSendCommissioning() : Navigation()
    }

    enum class DataStatus {
        FILLED, UNFILLED
    }

    // Start of region
    // for navigation variables

    val activation = MutableLiveData<Activation>()

    /**
     * SingleLiveEvent is used so a navigation request is handled once and not replayed to a
     * re-subscribing observer.
     */
    val navigation = SingleLiveEvent<Navigation>()

    // End of region
    // Start of region
    // Stored data

    /**
     * List of new devices.
     */
    val devices = MutableLiveData<List<PlantProductDevice>>()

    /**
     * Indicates the status of data filling for ContactsFragment. After a change in DataStatus value a new one is posted.
     */
    val contactsDataStatus = SingleLiveEvent<DataStatus>()

    /**
     * Indicates the status of data filling for DevicesFragment. After a change in DataStatus value a new one is posted.
     */
    val devicesDataStatus = SingleLiveEvent<DataStatus>()

    /**
     * commissioning date selected by the user.
     */
    val confirmationDate = SingleLiveEvent<String>()


    // End of region
    init {
        // Both start UNFILLED so observers receive a definite state before any page reports filled
        // data.
        contactsDataStatus.value = DataStatus.UNFILLED
        devicesDataStatus.value = DataStatus.UNFILLED
    }
}
