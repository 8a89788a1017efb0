/*
 * Contract for a stored username that may be null, and for saving it.
 */
package de.telnevio.domain.savecredential.repository

interface UsernameRepository {

    val username: String?

    fun saveUsername(email: String?)
}
