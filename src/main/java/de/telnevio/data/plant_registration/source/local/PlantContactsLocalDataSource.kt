/*
 * Bridges domain contact entities and four per-kind DAOs, all keyed by user id. Each insert
 * converts the entity with map() and calls its DAO directly on the caller's thread. Each getter
 * maps the DAO's Single result back into the domain type. deleteUserContacts removes one user's
 * rows from all four DAOs as a single combined operation.
 */
package de.telnevio.data.plant_registration.source.local

import de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import de.telnevio.data.plant_registration.source.local.mapper.map
import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact

import io.reactivex.Single
import io.reactivex.functions.Function4

class PlantContactsLocalDataSource(
        private val installerDAO: PlantInstallerContactDao,
        private val ownerDao: PlantOwnerContactDao,
        private val operatorDao: PlantOperatorContactDao,
        private val locationDao: PlantLocationContactDao
) {

    fun insertInstallerContact(contact: PlantInstallerContact) {
        installerDAO.insertPlantInstallerContact(contact.map())
    }

    /**
     * Maps the installer DAO row for the user back to a PlantInstallerContact; any error the DAO's
     * Single emits is passed through unchanged.
     */
    fun getPlantRegistrationContacts(userId: String): Single<PlantInstallerContact> =
            installerDAO.getPlantRegistrationContacts(userId).map { it.map() }

    fun insertOwnerContact(contact: PlantOwnerContact) {
        ownerDao.insertPlantOwnerContact(contact.map())
    }

    fun getPlantOwnerContacts(userId: String): Single<PlantOwnerContact> =
            ownerDao.getPlantOwnerContacts(userId).map { it.map() }

    fun insertOperatorContact(contact: PlantOperatorContact) {
        operatorDao.insertPlantOperatorContact(contact.map())
    }

    fun getPlantOperatorContacts(userId: String): Single<PlantOperatorContact> =
            operatorDao.getPlantOperatorContacts(userId).map { it.map() }

    fun insertLocationContact(contact: PlantLocationContact) {
        locationDao.insertPlantLocationContact(contact.map())
    }

    fun getPlantLocationContacts(userId: String): Single<PlantLocationContact> =
            locationDao.getPlantLocationContacts(userId).map { it.map() }

    /**
     * Zip subscribes to the four delete Singles in the order installer, operator, owner, location,
     * and emits true only after all four succeed. The returned Int values are discarded, so true
     * is emitted even when no row matched. An error from any one delete fails the whole result.
     */
    fun deleteUserContacts(userId: String): Single<Boolean> {
        val insTracker = installerDAO.delete(userId)
        val operatorTracker = operatorDao.delete(userId)
        val ownerTracker = ownerDao.delete(userId)
        val locationTracker = locationDao.delete(userId)
        return Single.zip(insTracker, operatorTracker, ownerTracker, locationTracker,
                Function4<Int, Int, Int, Int, Boolean> { _, _, _, _ ->
                    return@Function4 true
                })
    }
}
