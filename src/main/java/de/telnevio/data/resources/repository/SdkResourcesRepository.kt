package de.telnevio.data.resources.repository

import de.telnevio.domain.resources.entity.MenuEntity
import de.telnevio.domain.resources.entity.ResourcesDocumentsEntity
import de.telnevio.domain.resources.repository.ResourcesRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.DocumentsRepository
import de.telnevio.sdk.repository.FeaturesRepository
import io.reactivex.Single

/**
 * The resources of the classic screens (documents such as the terms of use, and the menu features)
 * as the SDK's documents and features repositories deliver them. The SDK calls block, so each runs
 * when the Single is subscribed; an SDK Error becomes the Single's error.
 */
class SdkResourcesRepository(
    private val documentsRepository: DocumentsRepository,
    private val featuresRepository: FeaturesRepository,
    /** The app scope the resources service files documents and features under. */
    private val scope: String = APP_SCOPE,
) : ResourcesRepository {

    override fun getDocuments(type: String, culture: String): Single<ResourcesDocumentsEntity> =
        Single.fromCallable {
            when (val result = documentsRepository.getDocuments(type, culture, scope)) {
                is Success -> ResourcesDocumentsEntity(type, result.value)
                is Error -> throw result.throwable
            }
        }

    /** The enabled features that name a menu entry; other feature names are left out. */
    override fun getMenuItems(scope: String, country: String): Single<List<MenuEntity>> =
        Single.fromCallable {
            when (val result = featuresRepository.getFeatures(scope, country)) {
                is Success -> result.value.mapNotNull { key -> MenuEntity.entries.find { it.name.equals(key, ignoreCase = true) } }
                is Error -> throw result.throwable
            }
        }

    companion object {
        const val APP_SCOPE = "InstallerApp"
    }
}
