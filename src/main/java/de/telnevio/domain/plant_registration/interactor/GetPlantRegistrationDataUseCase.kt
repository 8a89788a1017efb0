/*
 * Gathers a registration's inputs by zipping three Singles into one Triple: the contacts from
 * GetPlantRegistrationContactsUseCase, the stored product devices, and the current installer read
 * from the database.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.current_user.entities.CurrentInstallerUser
import de.telnevio.domain.current_user.repository.InstallerCurrentUserRepo
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.entity.PlantRegistrationContacts
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Everything a registration sends: the stored contacts, the stored devices and the signed-in
 * installer's own data.
 */
class GetPlantRegistrationDataUseCase(
    private val contactsRepository: PlantContactsRepository,
    private val productDevicesRepository: PlantProductDevicesRepository,
    private val repo: InstallerCurrentUserRepo
) {
    /**
     * When the devices source completes without a value, toSingle(emptyList()) gives an empty list
     * instead of failing the zip. An error from the contacts or from the user read still fails the
     * whole Single.
     */
    fun build(userId: String?): Single<Triple<PlantRegistrationContacts, List<PlantProductDevice>, CurrentInstallerUser>> =
        Single.zip(
            GetPlantRegistrationContactsUseCase(contactsRepository).build(userId),
            productDevicesRepository.getPlantProductDevices().toSingle(emptyList()),
            repo.getCurrentUserFromDB(),
            Function3<PlantRegistrationContacts, List<PlantProductDevice>, CurrentInstallerUser, Triple<PlantRegistrationContacts, List<PlantProductDevice>, CurrentInstallerUser>> { contacts, devices, user ->
                Triple(contacts, devices, user)
            }
        )
}
