/*
 * Reads the installer, owner, operator and location contacts stored for one user and zips them
 * into a single PlantRegistrationContacts.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.entity.PlantRegistrationContacts
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import io.reactivex.Single
import io.reactivex.functions.Function4

/** The four contacts the user stored for the registration, read together. */
class GetPlantRegistrationContactsUseCase(private val repository: PlantContactsRepository) {
    fun build(userId: String?): Single<PlantRegistrationContacts> {
        // A null userId is passed on as an empty string, so the four reads still run.
        val user = userId ?: ""
        // Single.zip waits until all four sources have a value before it emits, and any single
        // error fails the whole result.
        return Single.zip(
            repository.getPlantInstallerContact(user),
            repository.getPlantOwnerContact(user),
            repository.getPlantOperatorContact(user),
            repository.getPlantLocationContact(user),
            Function4<PlantInstallerContact, PlantOwnerContact, PlantOperatorContact, PlantLocationContact, PlantRegistrationContacts> { installer, owner, operator, location ->
                PlantRegistrationContacts(installer, owner, operator, location)
            }
        )
    }
}
