/*
 * Declares the RxJava contract for the four plant contact types (installer, operator, location and
 * owner): each is inserted as a Single<Boolean>, read back per user, and deleted.
 */
package de.telnevio.domain.plant_registration.repository

import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import io.reactivex.Single

interface PlantContactsRepository {
    fun insertPlantInstallerContact(contacts: PlantInstallerContact): Single<Boolean>
    fun insertPlantOperatorContact(contacts: PlantOperatorContact): Single<Boolean>
    fun insertPlantLocationContact(contacts: PlantLocationContact): Single<Boolean>
    fun insertPlantOwnerContact(contacts: PlantOwnerContact): Single<Boolean>

    /**
     * Reads take a userId, whereas the inserts above take only the contact object.
     */
    fun getPlantOwnerContact(userId: String): Single<PlantOwnerContact>

    fun getPlantInstallerContact(userId: String): Single<PlantInstallerContact>

    fun getPlantLocationContact(userId: String): Single<PlantLocationContact>

    fun getPlantOperatorContact(userId: String): Single<PlantOperatorContact>

    /**
     * A single call keyed only by userId, unlike the per-type inserts and reads.
     */
    fun deleteUserContacts(userId: String): Single<Boolean>

}
