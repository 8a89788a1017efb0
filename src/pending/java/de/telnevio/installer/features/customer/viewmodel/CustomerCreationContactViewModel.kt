package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.viewModelScope
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.domain.login.GetUserIdUseCase
import de.telnevio.installer.features.customer.viewstates.DataStatus
import app.model.CustomerContactEntity
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import de.telnevio.apps.android.core.Success
import app.ui.model.CustomerContactUI
import usecase.DeleteContactDataUseCase
import app.user.usecase.DeviceMapper
import app.user.usecase.UserProfileLoader
import validation.LanguageProvider

/**
 * Holds the contact being entered during customer creation and mirrors each change to storage; the
 * status tells whether the step is filled.
 */
class CustomerCreationContactViewModel(
    private val contactRepository: DeviceMapper,
    private val customerIdResolver: UserProfileLoader,
    private val localContactSource: DeleteContactDataUseCase,
    val getUserIdUseCase: GetUserIdUseCase
) : KoinViewModel() {
    val dataStatus = SingleLiveEvent<DataStatus>()
    val contactDataLiveData = SingleLiveEvent<CustomerContactUI>()
    var contactData: CustomerContactUI = CustomerContactUI()

    fun storeContactData(
        title: String? = null,
        surname: String? = null,
        firstName: String? = null,
        streetName: String? = null,
        houseNumber: String? = null,
        postCode: String? = null,
        city: String? = null,
        state: String? = null,
        country: String? = null,
        countryCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        termsAccepted: Boolean? = null,
        notifyObservers: Boolean? = null
    ) {
        if (surname != null) {
            contactData.lastName = surname
        }

        // Null means "leave unchanged", so a call can update a single field while keeping the
        // others; an empty string still overwrites.
        if (title != null) {
            contactData.title = title
        }

        if (firstName != null) {
            contactData.firstName = firstName
        }

        if (streetName != null) {
            contactData.streetName = streetName
        }

        if (houseNumber != null) {
            contactData.streetNumber = houseNumber
        }

        if (postCode != null) {
            contactData.zip = postCode
        }

        if (city != null) {
            contactData.town = city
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

        if (phoneNumber != null) {
            contactData.phone = phoneNumber
        }

        // Set accepted value
        if (termsAccepted != null) {
            contactData.agreementAccepted = termsAccepted
        }

        val data = contactData
        // The entity is built from the snapshot taken above, so the stored values are those of
        // this call even if the fields change before the background save runs.
        viewModelScope.launch {
            withLoggingContext(dispatcherProvider.background) {
                CustomerContactEntity(
                    userId = data.userId,
                    title = data.title,
                    lastName = data.lastName,
                    firstName = data.firstName,
                    streetName = data.streetName,
                    streetNumber = data.streetNumber,
                    zip = data.zip,
                    town = data.town,
                    state = data.state,
                    country = data.country,
                    countryCode = data.countryCode,
                    latitude = data.latitude,
                    longitude = data.longitude,
                    email = data.email,
                    phone = data.phone,
                    agreementAccepted = data.agreementAccepted,
                ).run {
                    contactRepository.source.save(this)
                }
            }
        }


        // Filled once the required fields are set, the e-mail is valid and the agreement is accepted
        if (contactData.title.isNotEmpty() && contactData.firstName.isNotEmpty() && contactData.lastName.isNotEmpty() && contactData.firstName.isNotEmpty() && contactData.email.isNotEmpty() && contactData.phone.isNotEmpty() && LanguageProvider.EMAIL_PATTERN.matcher(contactData.email).matches() && contactData.isComplete() && contactData.agreementAccepted
        ) {
            dataStatus.value = DataStatus.FILLED
        } else {
            dataStatus.value = DataStatus.UNFILLED
        }
        // Observers are told only when asked, so updates made while typing do not push the contact
        // back into the form fields.
        if (notifyObservers == true) {
            contactDataLiveData.value = contactData
        }
    }

    fun deleteContactData() {
        viewModelScope.launch {
            withLoggingContext(dispatcherProvider.background) {
                // The clear runs in the background, while the in-memory contact is reset and sent
                // to observers at once, without waiting for it.
                localContactSource.source.clear()
            }
        }
        contactData = CustomerContactUI()
        contactDataLiveData.value = contactData
    }

    fun initContactData() {
        viewModelScope.launch {
            val result = withLoggingContext(dispatcherProvider.background) {
                customerIdResolver.loadProfile(getUserIdUseCase())
            }
            when (result) {
                is Success -> result.value.toUi().apply {
                    // The user id is set from the use case, not taken from the loaded profile.
                    userId = getUserIdUseCase()
                    contactData = this
                    contactDataLiveData.value = contactData
                }

                is Error -> {}
            }
        }
    }

    /**
     * Copies every field in constructor order, so a change in that order needs a change here.
     */
    private fun CustomerContactEntity.toUi(): CustomerContactUI =
        CustomerContactUI(
            this.userId,
            this.title,
            this.lastName,
            this.firstName,
            this.streetName,
            this.streetNumber,
            this.zip,
            this.town,
            this.state,
            this.country,
            this.countryCode,
            this.latitude,
            this.longitude,
            this.email,
            this.phone,
            this.agreementAccepted
        )
}
