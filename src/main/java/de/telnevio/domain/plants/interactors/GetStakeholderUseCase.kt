/*
 * Gets a plant's stakeholder name by passing the id and refresh flag to PlantsRepository.
 */
package de.telnevio.domain.plants.interactors

import de.telnevio.domain.plants.repository.PlantsRepository

class GetStakeholderUseCase(private val repository: PlantsRepository) {

    fun getStakeholder(plantId: String, refresh: Boolean) =repository.getStakeholderName(plantId, refresh)
}
