/*
 * Passes the plant id and refresh flag straight to PlantsRepository.getPlant and returns its
 * result.
 */
package de.telnevio.domain.plants.interactors

import de.telnevio.domain.plants.repository.PlantsRepository

class GetPlantByIdUseCase(private val repository: PlantsRepository){

    fun getPlantById(plantId: String, refresh: Boolean) = repository.getPlant(plantId, refresh)
}
