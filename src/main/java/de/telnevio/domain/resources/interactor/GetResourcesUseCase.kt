/*
 * Passes a document type and culture straight to the resources repository and returns its single
 * result of resource documents unchanged.
 */
package de.telnevio.domain.resources.interactor

import de.telnevio.domain.resources.entity.ResourcesDocumentsEntity
import de.telnevio.domain.resources.repository.ResourcesRepository

import io.reactivex.Single

class GetResourcesUseCase(private val repository: ResourcesRepository) {

    fun build(type: String, culture: String): Single<ResourcesDocumentsEntity> =
        repository.getDocuments(type, culture)

}
