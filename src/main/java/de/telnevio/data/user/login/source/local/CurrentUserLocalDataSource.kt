/*
 * Exposes the DAO to the rest of the data layer and passes every call straight through.
 */
package de.telnevio.data.user.login.source.local

import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO
import de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB

import io.reactivex.Single

class CurrentUserLocalDataSource(
    private val userDAO: CurrentInstallerUserDAO
) {

    /**
     * Emits the row id that Room returns for the insert.
     */
    fun insertCurrentUser(user: CurrentUserEntityDB): Single<Long> {
        return userDAO.insertCurrentUser(user)
    }

    fun getGetCurrentUser(): Single<CurrentUserEntityDB> =
        userDAO.getCurrentUser()

    /**
     * A blocking call, unlike the Single methods, so it runs on the caller's thread.
     */
    fun deleteUser() {
        userDAO.deleteUser()
    }
}
