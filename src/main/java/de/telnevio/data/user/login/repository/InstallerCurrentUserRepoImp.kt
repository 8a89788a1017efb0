/*
 * Fetches the current user from the SDK repository, clears the stored user and saves the fetched
 * one, and reads the stored user back as a domain object. The fetch and the save run inside
 * Single.create, so nothing happens until subscription, and the work runs on whichever scheduler
 * the subscriber uses.
 */
package de.telnevio.data.user.login.repository

import de.telnevio.data.user.login.source.entities.mapper.map
import de.telnevio.data.user.login.source.local.CurrentUserLocalDataSource
import de.telnevio.data.user.login.source.local.database.entities.map
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.current_user.entities.CurrentInstallerUser
import de.telnevio.domain.current_user.repository.InstallerCurrentUserRepo
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.CurrentUser
import de.telnevio.sdk.repository.CurrentUserRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

class InstallerCurrentUserRepoImp(
    private val currentUserRepository: CurrentUserRepository,
    private val localDataSource: CurrentUserLocalDataSource
) :
    InstallerCurrentUserRepo {

    /**
     * Emits the Long result of the insert; an SDK Error is converted with toIAE and emitted as the
     * Single's error, and no local data is touched.
     */
    override fun getCurrentUserFromAPIAndSaveUserInDatabase(): Single<Long> {
        return Single.create<Long> { singleEmitter: SingleEmitter<Long> ->
            when (val result = currentUserRepository.getCurrentUser()) {
                is Success -> {
                    // Clearing comes before the insert; blockingGet blocks this subscription until
                    // the insert's Single emits.
                    localDataSource.deleteUser()
                    singleEmitter.onSuccess(
                        localDataSource.insertCurrentUser(result.value.map()).blockingGet()
                    )
                }
                is Error -> singleEmitter.onError(result.toIAE())
            }
        }
    }

    override fun getCurrentUserFromDB(): Single<CurrentInstallerUser> {
        // The stored record is converted to CurrentInstallerUser by the imported map extension.
        return localDataSource.getGetCurrentUser().map { it.map() }
    }
}
