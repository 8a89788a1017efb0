/*
 * Wraps the repository's fetch-and-store call as a use case; build() returns its Single<Long>
 * unchanged.
 */
package de.telnevio.domain.current_user.interactors

import de.telnevio.domain.current_user.repository.InstallerCurrentUserRepo

import io.reactivex.Single

class SaveCurrentInstallerUser(private val repository: InstallerCurrentUserRepo) {

    fun build() : Single<Long> = repository.getCurrentUserFromAPIAndSaveUserInDatabase()

}
