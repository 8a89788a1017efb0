/*
 * Contract for reading plant data; most lookups return RxJava Singles, but installation and
 * location entities are returned directly, without a Single.
 */
package de.telnevio.domain.plants.repository

import de.telnevio.domain.plants.entities.Plant
import de.telnevio.domain.plants.entities.PlantEntity
import de.telnevio.domain.plants.entities.PlantInstallationEntity
import de.telnevio.domain.plants.entities.PlantLocationEntity
import io.reactivex.Single

interface PlantsRepository {

    fun getOnlyUserPlants(filter: String, refresh: Boolean = true): Single<List<Plant>>

    fun getAllUserPlants(filter: String, refresh: Boolean = true): Single<List<PlantEntity>>

    fun getPlant(plantId: String, refresh: Boolean = true): Single<PlantEntity>

    fun getPlantsInstallation(plantId: String): PlantInstallationEntity

    fun getPlantsLocation(plantId: String): PlantLocationEntity

    /**
     * Unlike the lookups above, refresh has no default here and in getDevices.
     */
    fun getStakeholderName(plantId: String, refresh: Boolean): Single<String>

    fun getDevices(plantId: String, refresh: Boolean): Single<List<String>>

}
