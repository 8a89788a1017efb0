/*
 * Current-installer storage contract: fetch from the API and save, or read the saved copy.
 */
package de.telnevio.domain.current_user.repository

import de.telnevio.domain.current_user.entities.CurrentInstallerUser

import io.reactivex.Single

interface InstallerCurrentUserRepo {
    fun getCurrentUserFromAPIAndSaveUserInDatabase() : Single<Long>
    fun getCurrentUserFromDB() : Single<CurrentInstallerUser>
}
