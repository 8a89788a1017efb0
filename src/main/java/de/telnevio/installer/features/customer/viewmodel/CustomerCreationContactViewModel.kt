package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.customer.uimodel.CustomerContactUI
import de.telnevio.installer.features.customer.uimodel.mapper.mapToEntity
import de.telnevio.installer.features.customer.uimodel.mapper.mapToUIModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel.DataStatus
import de.telnevio.installer.features.plant_registration.contacts.uimodel.LocationUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the contact being entered during customer creation and mirrors each change to storage
 * (stored under the signed-in installer's name); the status tells whether the step is filled.
 */
class CustomerCreationContactViewModel(
    private val storeCustomerContactUseCase: StoreCustomerContactUseCase,
    private val getCustomerContactUseCase: GetCustomerContactUseCase,
    private val deleteAllContactUseCase: DeleteAllContactUseCase,
    private val getCachedUsernameUseCase: GetCachedUsernameUseCase
) : BaseViewModel() {
    val contactDataStatus = MutableLiveData<DataStatus>()
    val contactDataEvent = SingleLiveEvent<CustomerContactUI>()
    var contactData: CustomerContactUI = CustomerContactUI()

    private val userId: String get() = getCachedUsernameUseCase.username ?: ""

    fun initContactData() {
        addDisposable(
            getCustomerContactUseCase.build(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contact ->
                    // The user id is the installer's, not taken from what was loaded.
                    contactData = contact.mapToUIModel().apply { userId = this@CustomerCreationContactViewModel.userId }
                    contactDataEvent.value = contactData
                    updateDataStatus()
                }, { updateDataStatus() })
        )
    }

    /**
     * Null means "leave unchanged", so a call can update a single field while keeping the others;
     * an empty string still overwrites. The form is bound again only for an address confirmed on
     * the map or in the address dialog, so typing does not push the contact back into the fields.
     */
    fun updateContactData(
        title: String? = null,
        lastName: String? = null,
        firstName: String? = null,
        street: String? = null,
        streetNumber: String? = null,
        zip: String? = null,
        town: String? = null,
        state: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        email: String? = null,
        phone: String? = null,
        agreementAccepted: Boolean? = null,
        addressConfirmed: Boolean = false
    ) {
        if (lastName != null) {
            contactData.lastName = lastName
        }

        if (title != null) {
            contactData.title = title
        }

        if (firstName != null) {
            contactData.firstName = firstName
        }

        if (street != null) {
            contactData.streetName = street
        }

        if (streetNumber != null) {
            contactData.streetNumber = streetNumber
        }

        if (zip != null) {
            contactData.zip = zip
        }

        if (town != null) {
            contactData.town = town
        }

        if (state != null) {
            contactData.state = state
        }

        if (country != null) {
            contactData.country = country
        }

        if (countryCode != null) {
            contactData.countryCode = countryCode
        }

        if (latitude != null) {
            contactData.latitude = latitude
        }

        if (longitude != null) {
            contactData.longitude = longitude
        }

        if (email != null) {
            contactData.email = email
        }

        if (phone != null) {
            contactData.phone = phone
        }

        // Set accepted value
        if (agreementAccepted != null) {
            contactData.agreementAccepted = agreementAccepted
        }

        contactData.userId = userId
        // The entity is built now, so the stored values are those of this call even if the fields
        // change before the background save runs; the saves run one after the other on one thread,
        // so the last edit is the one that stays.
        val entity = contactData.mapToEntity()
        addDisposable(
            storeCustomerContactUseCase.build(entity)
                .subscribeOn(Schedulers.single())
                .subscribe({}, {})
        )

        updateDataStatus()
        if (addressConfirmed) {
            contactDataEvent.value = contactData
        }
    }

    /** Filled once names, title, phone, a valid e-mail and the whole address are given and the agreement is accepted. */
    private fun updateDataStatus() {
        contactDataStatus.value = if (contactData.isFilled()) DataStatus.FILLED else DataStatus.UNFILLED
    }

    fun clearData() {
        addDisposable(
            deleteAllContactUseCase.build()
                .subscribeOn(Schedulers.single())
                .subscribe({}, {})
        )
        contactData = CustomerContactUI(userId = userId)
        contactDataEvent.value = contactData
        updateDataStatus()
    }

    /** The contact's address, for the address confirmation dialog. */
    fun getCustomerLocationData(): LocationUI = LocationUI(
        userId = contactData.userId,
        asOwnerInfo = false,
        streetName = contactData.streetName,
        streetNumber = contactData.streetNumber,
        zip = contactData.zip,
        town = contactData.town,
        state = contactData.state,
        country = contactData.country,
        countryCode = contactData.countryCode,
        latitude = contactData.latitude,
        longitude = contactData.longitude
    )
}
