package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import io.reactivex.Observable
import io.reactivex.Single

class StorePlanningProjectImagesUseCase(
    private val customerImagesRepository: CustomerImagesRepository,
    private val planningProjectRepository: PlanningProjectRepository
) {

    /**
     * Uploads whatever images are stored locally; with none stored, the result is an empty list.
     */
    fun build(planningId: String): Single<List<String>> {
        return customerImagesRepository.getImages()
            .flatMap { images ->
                uploadProjectImages(planningId, images)
            }
    }

    private fun uploadProjectImages(
        planningId: String, images: List<CustomerImageEntity>
    ): Single<List<String>> {
        // The first failed upload ends the stream with its error, which reaches the caller.
        return Observable.fromIterable(images).flatMapSingle {
            // flatMapSingle runs the uploads concurrently, so results arrive in completion order,
            // not in image order.
            planningProjectRepository.setImage(planningId, it)
        }
            .toList()
    }
}
