/*
 * Keeps the four contact sections of a plant registration (installer, owner, operator and
 * location) as mutable UI models. It loads them once from storage, applies field edits from the
 * screen, and writes each changed section back through the store use case. Each section gets a
 * status event and a data event. Operator and location validity are judged together with the
 * current installer and owner statuses, so those statuses must be set before the dependent
 * sections are checked. Each load that returns data, and every update, ends by recomputing
 * contactsDataStatus, which turns FILLED only when all four validators pass.
 */
package de.telnevio.installer.features.plant_registration.contacts.viewmodel

import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationContactsUseCase
import de.telnevio.domain.plant_registration.interactor.StorePlantContactUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.plant_registration.contacts.uimodel.InstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.OwnerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToInstallerContact
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToInstallerContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToLocationContact
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToLocationContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToOperatorContact
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToOperatorContactUI
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToOwnerContact
import de.telnevio.installer.features.plant_registration.contacts.uimodel.mapper.mapToOwnerContactUI
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The validator decides whether each section is complete. The cached username seeds the initial
 * models below and is the key for the load in getPlantsContacts.
 */
class PlantRegistrationContactsViewModel(
    private val storeContactsUseCase: StorePlantContactUseCase,
    private val getPlantContactsUseCase: GetPlantRegistrationContactsUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase,
    private val validator: UiModelValidator
) : BaseViewModel() {

    /**
     * Each holds the latest state of its section, and the installer and owner values are read back
     * as inputs to operator and location validation. operatorEvents carries both the chosen
     * operator source and its fill state, so either kind of value overwrites the other.
     */
    val installerEvents = SingleLiveEvent<INSTALLER>()
    val ownerEvents = SingleLiveEvent<OWNER>()
    val operatorEvents = SingleLiveEvent<OPERATOR>()
    val locationEvents = SingleLiveEvent<LOCATION>()

    /**
     * The data channels are set only from fillPlantRegistrationContacts, so they carry the models
     * after a load, not after each edit.
     */
    val installerData = SingleLiveEvent<InstallerContactUI>()
    /**
     * Written by checkIfAllSectionFilled at the end of every load and every edit, with FILLED or
     * UNFILLED.
     */
    val contactsDataStatus = SingleLiveEvent<PlantRegistrationSharedViewModel.DataStatus>()
    val ownerData = SingleLiveEvent<OwnerContactUI>()
    val operatorData = SingleLiveEvent<OperatorContactUI>()
    val locationData = SingleLiveEvent<LocationUI>()

    /**
     * Mixes source choices (INSTALLER_ACCOUNT, OWNER_ACCOUNT, OTHER) with fill states (FILLED,
     * NOT_FILLED), and all of them are posted on operatorEvents.
     */
    enum class OPERATOR {
        INSTALLER_ACCOUNT,
        OWNER_ACCOUNT,
        OTHER,
        FILLED,
        NOT_FILLED
    }

    enum class LOCATION {
        FILLED,
        NOT_FILLED
    }

    enum class OWNER {
        FILLED,
        NOT_FILLED
    }

    enum class INSTALLER {
        ACCOUNT,
        OTHER,
        FILLED,
        NOT_FILLED
    }

    /**
     * The type strings are passed into the initial UI models below as their contact type.
     */
    enum class CONTACT(val type: String) {
        INSTALLER("Installer"),
        OWNER("Owner"),
        OPERATOR("Operator")
    }

    // While a flag is set, updates for that section are not applied to its model
    private var installerBindUIContacts = false
    private var operatorBindUIContacts = false
    private var ownerBindUIContacts = false
    private var locationBindUIContacts = false

    /**
     * The initial models hold only the username and a type. getPlantsContacts replaces these
     * references wholesale, so edits applied to a model before the load delivers are not carried
     * into the replacement.
     */
    var plantInstallerContacts: InstallerContactUI =
        InstallerContactUI(CONTACT.INSTALLER.type, getCachedUsernameUseCase.getUsername())
    var plantOwnerContacts: OwnerContactUI =
        OwnerContactUI(getCachedUsernameUseCase.getUsername(), CONTACT.OWNER.type)
    var plantOperatorContacts: OperatorContactUI =
        OperatorContactUI(getCachedUsernameUseCase.getUsername(), CONTACT.OPERATOR.type)
    var plantLocation: LocationUI = LocationUI(getCachedUsernameUseCase.getUsername())

    /**
     * While true, updateInstallerAccountData skips its model edit, validation and store, but still
     * runs the overall status check.
     */
    fun setInstallerBindUI(modify: Boolean) {
        installerBindUIContacts = modify
    }

    /**
     * Same rule for updatePlantOwnerAccountData. The location and operator re-checks it triggers
     * still obey their own flags.
     */
    fun setOwnerBindUI(modify: Boolean) {
        ownerBindUIContacts = modify
    }

    /**
     * Same rule for updatePlantOperatorAccountData.
     */
    fun setOperatorBindUI(modify: Boolean) {
        operatorBindUIContacts = modify
    }

    /**
     * Same rule for updatePlantLocationData.
     */
    fun setLocationBindUI(modify: Boolean) {
        locationBindUIContacts = modify
    }

    /**
     * Reads the stored contacts off the main thread and delivers them on the main thread, where
     * the event values are set. A null result changes nothing, and errors go to the empty handler,
     * so the models and events keep their previous state in both cases.
     */
    fun getPlantsContacts() {
        var subscription = getPlantContactsUseCase.build(getCachedUsernameUseCase.getUsername())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    val installer = it.getInstallerContact()
                    // Each loaded section replaces its model and is written straight back, before
                    // any status is published.
                    plantInstallerContacts = installer.mapToInstallerContactUI()
                    storePlantInstallerContacts(plantInstallerContacts)

                    val owner = it.getOwnerContact()
                    plantOwnerContacts = owner.mapToOwnerContactUI()
                    storePlantOwnerContacts(plantOwnerContacts)

                    val operator = it.getOperatorContact()
                    plantOperatorContacts = operator.mapToOperatorContactUI()
                    storePlantOperatorContacts(plantOperatorContacts)

                    val location = it.getLocationContact()
                    plantLocation = location.mapToLocationContactUI()
                    storePlantLocationContacts(plantLocation)

                    // Publishing waits until all four models are in place, because operator and
                    // location validation read the installer and owner statuses.
                    fillPlantRegistrationContacts(
                        plantInstallerContacts,
                        plantOwnerContacts,
                        plantOperatorContacts,
                        plantLocation
                    )
                }
            }, {})
        addDisposable(subscription)
    }

    /**
     * A status is set only when its section is valid. An invalid section keeps whatever status it
     * had (null on a first load) instead of getting NOT_FILLED. The order is installer, then
     * owner, then operator (which reads both), then location (which reads owner).
     */
    private fun fillPlantRegistrationContacts(
        installerContacts: InstallerContactUI,
        ownerContacts: OwnerContactUI,
        operatorContacts: OperatorContactUI,
        location: LocationUI
    ) {
        if (validator.isInstallerFilled(installerContacts)) {
            installerEvents.value = INSTALLER.FILLED
        }
        installerData.value = installerContacts

        if (validator.isOwnerFilled(ownerContacts)) {
            ownerEvents.value = OWNER.FILLED
        }
        ownerData.value = ownerContacts

        // Example: on a first load the installer is valid and the owner is not. installerEvents
        // becomes FILLED and ownerEvents stays null, so this check gets (model, FILLED, null) and
        // the location check below gets NOT_FILLED.
        if (validator.isOperatorFill(
                operatorContacts,
                installerEvents.value,
                ownerEvents.value
            )
        ) {
            operatorEvents.value = OPERATOR.FILLED
        }
        operatorData.value = operatorContacts

        // A missing owner status counts as NOT_FILLED here, as it does in updatePlantLocationData
        // and checkIfAllSectionFilled.
        if (validator.isLocationFill(location, ownerEvents.value ?: OWNER.NOT_FILLED)) {
            locationEvents.value = LOCATION.FILLED
        }
        locationData.value = location
        // Passes the loaded models explicitly; at this point they are the same objects as the
        // fields.
        checkIfAllSectionFilled(installerContacts, ownerContacts, operatorContacts, location)

    }

    /**
     * FILLED and NOT_FILLED are not sources, so they fall back to OTHER. The new value replaces
     * any fill status on operatorEvents, and nothing is revalidated or stored here.
     */
    fun onContactsOperatorSourceChanged(source: OPERATOR) {
        when (source) {
            OPERATOR.INSTALLER_ACCOUNT -> operatorEvents.value = OPERATOR.INSTALLER_ACCOUNT
            OPERATOR.OWNER_ACCOUNT -> operatorEvents.value = OPERATOR.OWNER_ACCOUNT
            OPERATOR.OTHER -> operatorEvents.value = OPERATOR.OTHER
            else -> operatorEvents.value = OPERATOR.OTHER
        }
    }

    /**
     * Only non-null arguments overwrite their field, so a caller can send just the edited value.
     * For example, updateInstallerAccountData(zip = "12345") changes the zip and leaves the other
     * fields as they are. asInstallerAccount is the exception: it is non-null with a default of
     * false, so every call writes it, and a call that omits it sets it to false.
     */
    fun updateInstallerAccountData(
        asInstallerAccount: Boolean = false,
        taxId: String? = null,
        customerNumber: String? = null,
        title: String? = null,
        company: String? = null,
        lastName: String? = null,
        firstName: String? = null,
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        country: String? = null,
        countryCode: String? = null,
        email: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        phone: String? = null,
        mobile: String? = null
    ) {
        if (!installerBindUIContacts) {
            plantInstallerContacts.setInstallerAccount(asInstallerAccount)
            taxId?.let { plantInstallerContacts.setTaxId(it) }
            customerNumber?.let { plantInstallerContacts.setCustomerName(it) }
            title?.let { plantInstallerContacts.setTitle(it) }
            company?.let { plantInstallerContacts.setCompany(it) }
            lastName?.let { plantInstallerContacts.setLastName(it) }
            firstName?.let { plantInstallerContacts.setFirstName(it) }
            streetName?.let { plantInstallerContacts.setStreetName(it) }
            streetNumber?.let { plantInstallerContacts.setStreetNumber(it) }
            zip?.let { plantInstallerContacts.setZip(it) }
            town?.let { plantInstallerContacts.setTown(it) }
            country?.let { plantInstallerContacts.setCountry(it) }
            countryCode?.let { plantInstallerContacts.setCountryCode(it) }
            latitude?.let { plantInstallerContacts.setLatitude(it) }
            longitude?.let { plantInstallerContacts.setLongitude(it) }
            email?.let { plantInstallerContacts.setEmail(it) }
            phone?.let { plantInstallerContacts.setPhone(it) }
            mobile?.let { plantInstallerContacts.setMobileNumber(it) }

            // Unlike the load path, an edit sets NOT_FILLED explicitly when validation fails.
            if (validator.isInstallerFilled(plantInstallerContacts)) {
                installerEvents.value = INSTALLER.FILLED
            } else {
                installerEvents.value = INSTALLER.NOT_FILLED
            }

            // The operator status is not re-derived here, even though operator validation reads
            // installerEvents. Only the overall check below sees the new installer status.
            storePlantInstallerContacts(plantInstallerContacts)
        }
        // Runs even when the bind flag blocked the edit, and republishes the overall status from
        // the current models.
        checkIfAllSectionFilled()
    }

    /**
     * Same null-skip rule as the installer update. This section has no account flag, so an empty
     * call changes no field.
     */
    fun updatePlantOwnerAccountData(
        company: String? = null,
        lastName: String? = null,
        title: String? = null,
        firstName: String? = null,
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        email: String? = null,
        phone: String? = null
    ) {
        if (!ownerBindUIContacts) {
            company?.let { plantOwnerContacts.setCompany(it) }
            lastName?.let { plantOwnerContacts.setLastName(it) }
            title?.let { plantOwnerContacts.setTitle(it) }
            firstName?.let { plantOwnerContacts.setFirstName(it) }
            streetName?.let { plantOwnerContacts.setStreetName(it) }
            streetNumber?.let { plantOwnerContacts.setStreetNumber(it) }
            zip?.let { plantOwnerContacts.setZip(it) }
            town?.let { plantOwnerContacts.setTown(it) }
            country?.let { plantOwnerContacts.setCountry(it) }
            countryCode?.let { plantOwnerContacts.setCountryCode(it) }
            latitude?.let { plantOwnerContacts.setLatitude(it) }
            longitude?.let { plantOwnerContacts.setLongitude(it) }
            email?.let { plantOwnerContacts.setEmail(it) }
            phone?.let { plantOwnerContacts.setPhone(it) }

            // ownerEvents is an input to both location and operator validation, so it must be
            // settled before the re-checks below.
            if (validator.isOwnerFilled(plantOwnerContacts)) {
                ownerEvents.value = OWNER.FILLED
            } else {
                ownerEvents.value = OWNER.NOT_FILLED
            }


            storePlantOwnerContacts(plantOwnerContacts)
        }

        // Calling these with no arguments changes no field. It revalidates location and operator
        // against the new owner status and stores them again, unless their own bind flags are set.
        // Each call also runs checkIfAllSectionFilled, so one owner edit publishes
        // contactsDataStatus three times.
        updatePlantLocationData()
        updatePlantOperatorAccountData()
        checkIfAllSectionFilled()
    }


    /**
     * asInstallerAccount and asOwnerAccount are nullable here, so omitting them keeps the current
     * choice. This differs from the installer's flag, which is reset on every call.
     */
    fun updatePlantOperatorAccountData(
        asInstallerAccount: Boolean? = null,
        asOwnerAccount: Boolean? = null,
        company: String? = null,
        title: String? = null,
        lastName: String? = null,
        firstName: String? = null,
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        email: String? = null,
        phone: String? = null
    ) {
        if (!operatorBindUIContacts) {
            asInstallerAccount?.let { plantOperatorContacts.setAsInstallerAccount(it) }
            asOwnerAccount?.let { plantOperatorContacts.setAsOwnerAccount(it) }
            company?.let { plantOperatorContacts.setCompany(it) }
            title?.let { plantOperatorContacts.setTitle(it) }
            lastName?.let { plantOperatorContacts.setLastName(it) }
            firstName?.let { plantOperatorContacts.setFirstName(it) }
            streetName?.let { plantOperatorContacts.setStreetName(it) }
            streetNumber?.let { plantOperatorContacts.setStreetNumber(it) }
            zip?.let { plantOperatorContacts.setZip(it) }
            town?.let { plantOperatorContacts.setTown(it) }
            country?.let { plantOperatorContacts.setCountry(it) }
            countryCode?.let { plantOperatorContacts.setCountryCode(it) }
            latitude?.let { plantOperatorContacts.setLatitude(it) }
            longitude?.let { plantOperatorContacts.setLongitude(it) }
            email?.let { plantOperatorContacts.setEmail(it) }
            phone?.let { plantOperatorContacts.setPhone(it) }


            // Uses the installer and owner statuses as currently published. A null status is
            // passed through as it is, not mapped to NOT_FILLED.
            if (validator.isOperatorFill(
                    plantOperatorContacts,
                    installerEvents.value,
                    ownerEvents.value
                )
            ) {
                operatorEvents.value = OPERATOR.FILLED
            } else {
                operatorEvents.value = OPERATOR.NOT_FILLED
            }

            storePlantOperatorContacts(plantOperatorContacts)
        }
        checkIfAllSectionFilled()
    }


    /**
     * asOwnerInfo is nullable like the other fields, so a call with no arguments only revalidates
     * and stores the current location.
     */
    fun updatePlantLocationData(
        asOwnerInfo: Boolean? = null,
        streetName: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null
    ) {
        if (!locationBindUIContacts) {
            asOwnerInfo?.let { plantLocation.setAsOwnerInfo(it) }
            streetName?.let { plantLocation.setStreetName(it) }
            streetNumber?.let { plantLocation.setStreetNumber(it) }
            zip?.let { plantLocation.setZip(it) }
            town?.let { plantLocation.setTown(it) }
            country?.let { plantLocation.setCountry(it) }
            countryCode?.let { plantLocation.setCountryCode(it) }
            latitude?.let { plantLocation.setLatitude(it) }
            longitude?.let { plantLocation.setLongitude(it) }


            // Because the owner status is an input, location validity can change on an owner edit
            // alone. That is why updatePlantOwnerAccountData re-runs this method.
            if (validator.isLocationFill(plantLocation, ownerEvents.value ?: OWNER.NOT_FILLED)) {
                locationEvents.value = LOCATION.FILLED
            } else {
                locationEvents.value = LOCATION.NOT_FILLED
            }

            storePlantLocationContacts(plantLocation)
        }
        checkIfAllSectionFilled()
    }

    /**
     * Fire-and-forget write: success and failure are both ignored, and the subscription is kept
     * only for disposal. The writes run one after the other (one thread): the last edit is the one kept.
     */
    private fun storePlantInstallerContacts(installerContactUI: InstallerContactUI) {
        val subscription = storeContactsUseCase
            .storeInstallerContact(installerContactUI.mapToInstallerContact())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {})
        addDisposable(subscription)
    }

    /**
     * Same fire-and-forget write as the installer store, on the same single-thread scheduler, so
     * writes of all sections queue behind one another.
     */
    private fun storePlantOwnerContacts(contact: OwnerContactUI) {
        val subscription = storeContactsUseCase
            .storeOwnerContact(contact.mapToOwnerContact())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {})
        addDisposable(subscription)
    }

    /**
     * Same pattern for the operator section. Failures are ignored, so a failed write leaves only
     * the in-memory model updated.
     */
    private fun storePlantOperatorContacts(operatorContactUI: OperatorContactUI) {
        val subscription = storeContactsUseCase.storeOperatorContact(
            operatorContactUI.mapToOperatorContact()
        )
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {})
        addDisposable(subscription)
    }

    /**
     * Same pattern for the location section. It is called again from each owner edit through
     * updatePlantLocationData.
     */
    private fun storePlantLocationContacts(locationContactUI: LocationUI) {
        val subscription = storeContactsUseCase.storeLocationContact(
            locationContactUI.mapToLocationContact()
        )
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {})
        addDisposable(subscription)
    }


    /**
     * The defaults are the current models, so update paths can call this with no arguments. It
     * validates the models directly rather than trusting the per-section status events, though
     * operator and location still take the installer and owner events as inputs. The && chain
     * stops at the first failing section: if the installer is incomplete, the other three
     * validators are not called.
     */
    private fun checkIfAllSectionFilled(
        installerContactUI: InstallerContactUI = plantInstallerContacts,
        ownerContactUI: OwnerContactUI = plantOwnerContacts,
        operatorContactUI: OperatorContactUI = plantOperatorContacts,
        locationContactUI: LocationUI = plantLocation
    ): Boolean {
        val allSectionFilled =
            validator.isInstallerFilled(installerContactUI) &&
                    validator.isOwnerFilled(ownerContactUI) &&
                    validator.isOperatorFill(
                        operatorContactUI,
                        installerEvents.value,
                        ownerEvents.value
                    ) &&
                    validator.isLocationFill(locationContactUI, ownerEvents.value ?: OWNER.NOT_FILLED)


        // Published on every call, even when the value has not changed.
        if (allSectionFilled) {
            contactsDataStatus.value = PlantRegistrationSharedViewModel.DataStatus.FILLED
        } else {
            contactsDataStatus.value = PlantRegistrationSharedViewModel.DataStatus.UNFILLED
        }

        // Returns the same value it has just published.
        return allSectionFilled

    }
}
