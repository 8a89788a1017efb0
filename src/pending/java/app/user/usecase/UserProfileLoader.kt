/*
 * Looks up a user's contact and always returns Success. An Error becomes Success wrapping a
 * default-built CustomerContactEntity that does not carry the requested userId.
 */
package app.user.usecase

import de.telnevio.apps.android.core.Success
import datasource.DeviceMapperSource
import de.telnevio.apps.android.core.Error
import app.model.CustomerContactEntity

class UserProfileLoader(
    private val profileSource: DeviceMapperSource,
) {
    fun loadProfile(userId: String): Success<CustomerContactEntity> {
        val profile = when (val result = profileSource.getContact(userId)) {
            is Success -> result
            is Error -> Success(CustomerContactEntity())
        }

        return profile
    }
}
