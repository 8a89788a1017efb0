/*
 * Forwards a plant's device request and its refresh flag unchanged to PlantsRepository.
 */
package de.telnevio.domain.plants.interactors

import de.telnevio.domain.plants.repository.PlantsRepository

class GetDevicesUseCase(private val repository: PlantsRepository) {

    fun getDevices(plantId: String, refresh: Boolean) = repository.getDevices(plantId, refresh)
}
