/*
 * Wraps a synchronous project SDK repository in RxJava Singles. Creating a project converts the
 * domain entity with toSdk and emits the returned string. Setting an image compresses the local
 * file first and then uploads it with the image id. Both map an SDK Error to an exception through
 * toIAE and turn a null success value into "".
 */
package de.telnevio.data.customer.repository

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.entity.PlanningProjectEntity
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.ProjectRepository
import id.zelory.compressor.Compressor
import io.reactivex.Single
import java.io.File
import java.io.IOException

class PlanningProjectRepositoryImp(
        private val projectRepository: ProjectRepository, private val compressor: Compressor)
    : PlanningProjectRepository {
    /**
     * The SDK call runs inside Single.create, so it happens on each subscription and on the
     * subscriber's thread.
     */
    override fun createProject(planningProject: PlanningProjectEntity)
            : Single<String> =
            Single.create { emitter ->
                when (val result = projectRepository.createProject(planningProject.toSdk())) {
                    is Success -> emitter.onSuccess(result.value.orEmpty())
                    is Error -> emitter.onError(result.toIAE())
                }
            }

    @Throws(IOException::class)
    override fun setImage(planningId: String, image: CustomerImageEntity?): Single<String> {
        // A null image skips compression and upload entirely, and the Single emits "" straight
        // away.
        return image?.let {
            val imageUri = File(it.uri)
            // Compression runs eagerly when setImage is called, not on subscription, so an
            // exception from it reaches the caller directly instead of being emitted.
            val compressedImage: File = compressor.compressToFile(imageUri)
            return Single.create { emitter ->
                when (val result = projectRepository.setImage(planningId,
                        compressedImage, image.id)) {
                    is Success -> emitter.onSuccess(result.value.orEmpty())
                    is Error -> emitter.onError(result.toIAE())
                }
            }
        } ?: Single.just("")
    }

}
