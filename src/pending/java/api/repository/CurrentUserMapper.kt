/*
 * Turns a Retrofit response carrying an ApiUser into an AppResult of CurrentUser, shaped as a
 * function so callers can simply write mapper(response). A null body, or a body lacking userId or
 * email, becomes an Error with reason UNEXPECTED_API_RESULT and code -1. Otherwise every optional
 * field gets a default and the user is wrapped in Success.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.apps.android.core.entity.Address
import de.telnevio.apps.android.core.entity.CurrentUser
import retrofit2.Response
import user.ApiUser

/**
 * Taking the whole Response lets a missing body be reported as an error; Retrofit's body() is null
 * for unsuccessful responses as well as empty ones.
 */
class CurrentUserMapper(private val repository: CurrentUserRepository) : (Response<ApiUser>) -> AppResult<CurrentUser> {

    /**
     * userId and email are mandatory; any other missing field is replaced by an empty string
     * instead of failing.
     */
    override operator fun invoke(response: Response<ApiUser>) = response.body()?.let { apiCurrentUser ->
        if (apiCurrentUser.userId != null && apiCurrentUser.email != null) {
            Success(apiCurrentUser.run {
                CurrentUser(
                        address = address?.run {
                            // Built only when the response has an address; a null address becomes
                            // Address.NO_ADDRESS, not an Address of empty strings.
                            Address(
                                    city = city ?: "",
                                    country = country ?: "",
                                    phoneNumber = phoneNumber ?: "",
                                    street = street ?: "",
                                    streetNo = streetNo ?: "",
                                    zipCode = zipCode ?: ""
                            )
                        } ?: Address.NO_ADDRESS,
                        culture = culture ?: "",
                        email = email,
                        firstName = firstName ?: "",
                        lastName = lastName ?: "",
                        title = title ?: "",
                        userId = userId
                )
            })
        } else Error(UNEXPECTED_API_RESULT, Throwable("ApiCurrentUser contains null values."), -1)
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiCurrentUser is null."), -1)
}
