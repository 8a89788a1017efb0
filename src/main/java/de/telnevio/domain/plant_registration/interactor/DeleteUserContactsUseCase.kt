/*
 * Passes the user id to the contacts repository's deleteUserContacts and returns its result
 * directly.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.repository.PlantContactsRepository

class DeleteUserContactsUseCase(private val repository: PlantContactsRepository) {

    fun build(userId: String) = repository.deleteUserContacts(userId)
}
