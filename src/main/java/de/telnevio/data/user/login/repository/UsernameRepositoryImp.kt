/*
 * Serves the saved username to the domain layer by passing each read and write straight to the
 * local preferences source.
 */
package de.telnevio.data.user.login.repository

import de.telnevio.data.user.login.source.local.pref.UsernameLocalDataSource
import de.telnevio.domain.savecredential.repository.UsernameRepository

class UsernameRepositoryImp(private val dataSource: UsernameLocalDataSource) : UsernameRepository {

    override val username: String? get() {
        return dataSource.getUsername()
    }

    override fun saveUsername(email: String?) {
        // A null email is saved as an empty string, so a later read may return "" rather than
        // null.
        dataSource.saveUsername(email.orEmpty())
    }
}
