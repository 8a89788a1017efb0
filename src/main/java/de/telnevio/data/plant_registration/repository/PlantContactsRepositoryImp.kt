/*
 * Implements the plant registration contact repository by handing every call to a local data
 * source that covers four contact kinds: operator, installer, owner and location. Reads and the
 * per-user delete pass the source's Singles through unchanged. The source's inserts are plain
 * synchronous calls, so they are wrapped in Single.create to give callers a uniform
 * Single<Boolean>.
 */
package de.telnevio.data.plant_registration.repository

import de.telnevio.data.plant_registration.source.local.PlantContactsLocalDataSource
import de.telnevio.domain.plant_registration.entity.PlantInstallerContact
import de.telnevio.domain.plant_registration.entity.PlantLocationContact
import de.telnevio.domain.plant_registration.entity.PlantOperatorContact
import de.telnevio.domain.plant_registration.entity.PlantOwnerContact
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository

import io.reactivex.Single

class PlantContactsRepositoryImp(private val localDataSource: PlantContactsLocalDataSource) : PlantContactsRepository {

    override fun deleteUserContacts(userId: String): Single<Boolean> =
            localDataSource.deleteUserContacts(userId)

    /**
     * The insert runs only when the Single is subscribed, on the subscriber's thread. It emits
     * true once the call returns, and an exception thrown by the insert reaches the subscriber as
     * onError instead.
     */
    override fun insertPlantOperatorContact(contacts: PlantOperatorContact): Single<Boolean> = Single.create {
        localDataSource.insertOperatorContact(contacts)
        it.onSuccess(true)
    }

    override fun getPlantOperatorContact(userId: String): Single<PlantOperatorContact> =
            localDataSource.getPlantOperatorContacts(userId)

    /**
     * Installer contacts are read through the source's getPlantRegistrationContacts.
     */
    override fun getPlantInstallerContact(userId: String): Single<PlantInstallerContact> =
            localDataSource.getPlantRegistrationContacts(userId)

    override fun insertPlantInstallerContact(contacts: PlantInstallerContact): Single<Boolean> = Single.create {
        localDataSource.insertInstallerContact(contacts)
        it.onSuccess(true)
    }

    override fun insertPlantOwnerContact(contacts: PlantOwnerContact): Single<Boolean> = Single.create {
        localDataSource.insertOwnerContact(contacts)
        it.onSuccess(true)
    }

    override fun getPlantOwnerContact(userId: String): Single<PlantOwnerContact> =
            localDataSource.getPlantOwnerContacts(userId)

    override fun insertPlantLocationContact(contacts: PlantLocationContact): Single<Boolean> = Single.create {
        localDataSource.insertLocationContact(contacts)
        it.onSuccess(true)
    }

    override fun getPlantLocationContact(userId: String): Single<PlantLocationContact> =
            localDataSource.getPlantLocationContacts(userId)
}
