/*
 * Keeps the current user in a local cache reached through the repository delegate. saveCurrentUser
 * fetches the user from the API and writes it to the cache. getCurrentUser reads only the cache
 * and maps the stored entity back to the domain user. As a result, getCurrentUser returns
 * EmptyResult whenever the cache yields no user, for example before any save has succeeded.
 */
package user2

import app.api4.CurrentUserApi
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import emptyresult.EmptyResult
import user.installer.profile.CurrentInstallerUser
import user.installer.profile.UserAddress
import repository.CurrentUserRepository
import setup.RepositoryDelegate
import db.user.CurrentUserEntity
import db.user.UserAddressEntity

class UserRepositoryImpl(
    val api: CurrentUserApi,
    val cache: RepositoryDelegate,
) : CurrentUserRepository {

    /**
     * An API error is returned as it is, and the cache is not touched. On success, deleteAll runs
     * before insert, and the Long that insert returns is wrapped in Success.
     */
    override fun saveCurrentUser(): AppResult<Long> {
        return when (val result = api.getCurrentUser()) {
            is Success ->
                with(cache.repository) {
                    deleteAll()
                    val user = result.value
                    insert(
                        CurrentUserEntity(
                            UserAddressEntity(
                                user.address.city,
                                user.address.country,
                                user.address.phoneNumber,
                                user.address.street,
                                user.address.streetNo,
                                user.address.zipCode,
                            ),
                            user.culture,
                            user.email,
                            user.firstName,
                            user.lastName,
                            user.title,
                            user.userId,
                        )
                    )
                }.let(::Success)

            is Error -> result
        }
    }

    override fun getCurrentUser(): AppResult<CurrentInstallerUser> {
        // A null from the cache becomes EmptyResult, not an Error. The address and user fields are
        // mapped by position in the same order that saveCurrentUser writes them.
        return cache.repository.getCurrentUser()
            ?.let { entity ->
                CurrentInstallerUser(
                    UserAddress(
                        entity.address.city,
                        entity.address.country,
                        entity.address.phoneNumber,
                        entity.address.street,
                        entity.address.streetNo,
                        entity.address.zipCode,
                    ),
                    entity.culture,
                    entity.email,
                    entity.firstName,
                    entity.lastName,
                    entity.title,
                    entity.userId,
                )
            }
            ?.let(::Success)
            ?: EmptyResult
    }
}
