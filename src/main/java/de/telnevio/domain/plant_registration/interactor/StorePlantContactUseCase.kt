/*
 * Saves each of the four contact kinds through the contacts repository, with one method per kind.
 * Each method returns the repository insert's result unchanged. Nothing here enforces an order
 * between the calls, so callers decide which contacts are stored and when.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository

class StorePlantContactUseCase (private val repository: PlantContactsRepository) {

    fun storeInstallerContact(contact: PlantInstallerContact) =
        repository.insertPlantInstallerContact(contact)

    fun storeOwnerContact(contact: PlantOwnerContact) =
        repository.insertPlantOwnerContact(contact)

    fun storeOperatorContact(contact: PlantOperatorContact) =
        repository.insertPlantOperatorContact(contact)

    fun storeLocationContact(contact: PlantLocationContact) =
        repository.insertPlantLocationContact(contact)
}
