/*
 * Loads the stored devices, tracks whether the contact and device data are filled, and sends the
 * collected registration data as commissioning parameters. The two filled flags are updated by the
 * status callbacks and by each device load, and every update republishes their combined result on
 * confirmationStates. Sending reads commissioningDate, so onCommissioningDateUpdated must be
 * called before onSendButtonClicked. Otherwise the date stays empty. Stored devices are deleted
 * when the user confirms the dialog or after a successful send, and the new button deletes the
 * contacts as well.
 */
package de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel

import de.telnevio.domain.current_user.entities.mapper.map
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.entity.mapper.map
import de.telnevio.domain.plant_registration.interactor.DeleteAllStoredDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.DeleteUserContactsUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantProductDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationDataUseCase
import de.telnevio.domain.plant_registration.interactor.RegisterCommissioningDataUseCase
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel.DataStatus
import de.telnevio.sdk.entity.CommissioningParams
import de.telnevio.sdk.entity.PlantAddress
import de.telnevio.sdk.entity.Stakeholder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class PlantRegistrationViewModel(
    private val getStoredDevices: GetPlantProductDeviceUseCase,
    private val registerDataUseCase: RegisterCommissioningDataUseCase,
    private val deleteUserContactsUseCase: DeleteUserContactsUseCase,
    private val deleteAllStoredDeviceUseCase: DeleteAllStoredDeviceUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
    private val getPlantRegistrationDataUseCase: GetPlantRegistrationDataUseCase,
    private val titleProvider: TitlesProvider
) : BaseViewModel() {

    /**
     * Both flags start false, so the combined status is UNFILLED until each part is reported or
     * derived as filled.
     */
    private var isContactsDataFilled = false
    private var isDevicesDataFilled = false

    val devices = ObservableResource<List<PlantProductDevice>>()
    val confirmationStates = SingleLiveEvent<DataStatus>()
    val commissioningObservable = ObservableResource<Boolean>()
    /**
     * Returns the same object as commissioningObservable, so observers of either name see the same
     * loading and result values.
     */
    val sendCommissioningObservable: ObservableResource<Boolean>
        get() = commissioningObservable

    /**
     * Passed unchanged into CommissioningParams and stays an empty string if no date was ever set.
     */
    private var commissioningDate = ""

    init {
        // Runs on construction so the device list and the devices flag are set before any callback
        // arrives.
        loadRegistrationDevices()
    }

    fun onCommissioningDateUpdated(date: String) {
        commissioningDate = date
    }

    fun onNewButtonClicked() = deleteUserData()

    fun onSendButtonClicked() = sendCommissioningData()

    fun onDialogYesButtonClicked() = deleteRegistrationDevices()

    /**
     * Only the stored devices are deleted here. The contacts are kept.
     */
    fun onCommissioningDataSentSuccessfully() = deleteRegistrationDevices()

    fun updateContactsDataStatus(status: DataStatus) {
        // Any status other than FILLED, including UNFILLED, clears the flag.
        isContactsDataFilled = status == DataStatus.FILLED
        validateAllDataFilled()
    }

    fun updateDevicesDataStatus(status: DataStatus) {
        isDevicesDataFilled = status == DataStatus.FILLED
        validateAllDataFilled()
    }

    fun loadRegistrationDevices() {
        getStoredDevices.build()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                devices.value = list
                // Overwrites any devices flag set earlier by updateDevicesDataStatus with the
                // value derived from this list.
                validateAllDevicesFilled(list)
            }, {
                // TODO display error
            }).let { addDisposable(it) }
    }

    private fun sendCommissioningData() {
        commissioningObservable.loading.value = true

        // The loaded triple is used as follows: first holds the contacts, second the stored
        // devices, and third is mapped in place of a contact whenever that contact is flagged as
        // the installer's account.
        getPlantRegistrationDataUseCase.build(getCachedUsernameUseCase.username)
            .flatMap {

                val stakeholders = mutableListOf<Stakeholder>()
                val installerContact = it.first.installerContact
                val operatorContact = it.first.operatorContact
                val ownerContact = it.first.ownerContact
                val locationContact = it.first.locationContact

                // Stakeholders are added in a fixed order, installer, operator and owner, so the
                // list always has three entries.
                if (installerContact.isInstallerAccount) {
                    stakeholders.add(it.third.map(stakeHolderType = installerContact.contactType, titleMapper = titleProvider))
                } else {
                    stakeholders.add(it.first.installerContact.map(titleMapper = titleProvider))
                }

                // The installer-account check is made before the owner-account check. An operator
                // flagged as the owner reuses the owner's contact data but keeps the operator's
                // contact type.
                if (operatorContact.isInstallerAccount) {
                    stakeholders.add(it.third.map(stakeHolderType = operatorContact.contactType, titleMapper = titleProvider))
                } else if (operatorContact.isOwnerAccount) {
                    stakeholders.add(
                        ownerContact.map(
                            stakeHolderType = operatorContact.contactType,
                            titleMapper = titleProvider
                        )
                    )
                } else {
                    stakeholders.add(it.first.operatorContact.map(titleMapper = titleProvider))
                }

                stakeholders.add(it.first.ownerContact.map(titleMapper = titleProvider))

                // By default the location is taken from the location contact, and it is replaced
                // below when it follows the owner. The state is then left empty.
                var location = it.first.locationContact.map()
                if (locationContact.isBasedOnOwnerInfo) {
                    // When the location follows the owner, the owner's town is the city; the
                    // mapped location contact is discarded.
                    location = PlantAddress(
                        state = "",
                        country = ownerContact.countryCode,
                        latitude = ownerContact.latitude,
                        longitude = ownerContact.longitude,
                        city = ownerContact.town,
                        street = ownerContact.streetName,
                        streetNo = ownerContact.streetNumber,
                        zipCode = ownerContact.zip
                    )
                }

                // This local shadows the devices property and holds the stored devices mapped one
                // by one.
                val devices = it.second.map { it.map() }

                val commissioningParams = CommissioningParams(
                        commissioningDate,
                        devices,
                        location,
                        stakeholders
                )
                // The Single returned by register becomes the chain's result, so a failure in
                // loading or in registering reaches the error handler.
                registerDataUseCase.register(commissioningParams)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Loading is cleared before the result is posted, on both the success and the
                // error path.
                commissioningObservable.loading.value = false
                commissioningObservable.value = true
            }, { error: Throwable ->
                commissioningObservable.loading.value = false
                // The error itself is discarded. Observers only see false.
                commissioningObservable.value = false
            }).let { addDisposable(it) }
    }

    private fun deleteUserData() {
        // zip runs both deletions and succeeds only if both succeed. The Boolean results and any
        // error are ignored.
        Single.zip(deleteUserContactsUseCase.build(getCachedUsernameUseCase.username.orEmpty()),
            deleteAllStoredDeviceUseCase.build(),
            BiFunction<Boolean, Boolean, Unit> { _, _ -> })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
            .let { addDisposable(it) }
    }

    private fun deleteRegistrationDevices() =
        deleteAllStoredDeviceUseCase.build()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
            .let { addDisposable(it) }

    /**
     * all returns true for an empty list, so zero stored devices counts as filled.
     */
    private fun validateAllDevicesFilled(list: List<PlantProductDevice>) {
        isDevicesDataFilled = list.all { plantProductDevice ->
            plantProductDevice.productSerialNumber.isNotEmpty()
        }

        validateAllDataFilled()
    }

    /**
     * The defaults read the current flags. No caller here passes arguments.
     */
    private fun validateAllDataFilled(
        isContactsFilled: Boolean = isContactsDataFilled,
        isDevicesFilled: Boolean = isDevicesDataFilled
    ) {
        if (
            isContactsFilled && isDevicesFilled
        ) {
            // A value is posted on every call, even when it equals the previous one.
            confirmationStates.value = DataStatus.FILLED
        } else {
            confirmationStates.value = DataStatus.UNFILLED
        }
    }
}
