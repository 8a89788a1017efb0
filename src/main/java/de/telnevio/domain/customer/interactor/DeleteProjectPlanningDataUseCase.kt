/*
 * Clears all project planning data in one step: contacts, plant locations, rooftops, images and
 * stored consumption data. build combines the five repository deletions into one Single that emits
 * true.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import io.reactivex.Single

class DeleteProjectPlanningDataUseCase(
    private val contactsRepository: CustomerContactRepository,
    private val locationRepository: CustomerPlantLocationRepository,
    private val roofTopRepository: CustomerRooftopRepository,
    private val imagesRepository: CustomerImagesRepository,
    private val consumptionRepository: ConsumptionDataRepository,
) {
    fun build(): Single<Boolean> {
        // zip subscribes to all five sources and waits until each one emits; their values are
        // dropped, so true means every call finished, not that anything was removed. If any source
        // fails, the combined Single fails with that error.
        return Single.zip(
            contactsRepository.deleteAll(),
            locationRepository.deleteAll(),
            roofTopRepository.deleteAll(),
            imagesRepository.deleteAll(),
            consumptionRepository.deleteDataFromPrefs(),
            {_, _, _, _, _ -> true}
        )
    }
}
