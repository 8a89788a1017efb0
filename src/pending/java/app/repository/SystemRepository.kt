/*
 * Converts customer contact rows in the channel store of a ChannelHolder to CustomerContactEntity
 * objects and back, for the DeviceMapperSource contract. A read looks up one row by userId, a save
 * inserts one full row, and clear empties the store. Each method calls source.channel directly and
 * keeps no state of its own, so every result reflects the store at the time of the call.
 */
package app.repository

import contract.DeviceMapperSource
import de.telnevio.apps.android.core.Success
import app.holder3.ChannelHolder
import app.model.CustomerContactEntity
import customer.data.CustomerContact
import de.telnevio.apps.android.core.ApiResult as AppResult
import result.EmptyResult

class SystemRepository(private val source: ChannelHolder) : DeviceMapperSource {
    /**
     * Always reports Success(true). Any failure in deleteAll can surface only as an exception.
     */
    override fun clear(): Success<Boolean> {
        source.channel.deleteAll()
        return Success(true)
    }

    /**
     * Copies every stored contact field one to one. If no row exists for the user, the result is
     * EmptyResult.
     */
    override fun getSystemDetails(userId: String): AppResult<CustomerContactEntity> {
        // The lookup gives a nullable row, and the null check below is the only path to
        // EmptyResult.
        val customerContact = source.channel.getByUserId(userId)
        return if (customerContact != null) {
            // All sixteen fields are passed by name, so a change in the order of the constructor
            // parameters cannot move a value into the wrong field.
            Success(
                CustomerContactEntity(
                    userId = customerContact.userId,
                    title = customerContact.title,
                    lastName = customerContact.lastName,
                    firstName = customerContact.firstName,
                    streetName = customerContact.streetName,
                    streetNumber = customerContact.streetNumber,
                    zip = customerContact.zip,
                    state = customerContact.state,
                    town = customerContact.town,
                    countryCode = customerContact.countryCode,
                    countryName = customerContact.countryName,
                    latitude = customerContact.latitude,
                    longitude = customerContact.longitude,
                    email = customerContact.email,
                    phone = customerContact.phone,
                    agreementAccepted = customerContact.agreementAccepted
                )
            )
        } else {
            // Callers must handle EmptyResult apart from Success, since a missing contact is not
            // reported as an error.
            EmptyResult
        }
    }

    /**
     * This mapping must stay the field-for-field inverse of getSystemDetails, so that a saved
     * contact reads back unchanged. Success(true) is returned unconditionally once insert returns.
     */
    override fun saveSystemDetails(details: CustomerContactEntity): Success<Boolean> {
        // The channel store decides whether a second save for the same userId replaces the row or
        // adds one. The swapped order of streetNumber and streetName is harmless because the
        // arguments are named.
        source.channel.insert(
            CustomerContact(
                userId = details.userId,
                title = details.title,
                lastName = details.lastName,
                firstName = details.firstName,
                streetNumber = details.streetNumber,
                streetName = details.streetName,
                zip = details.zip,
                state = details.state,
                town = details.town,
                countryCode = details.countryCode,
                countryName = details.countryName,
                latitude = details.latitude,
                longitude = details.longitude,
                email = details.email,
                phone = details.phone,
                agreementAccepted = details.agreementAccepted
            )
        )
        return Success(true)
    }
}
