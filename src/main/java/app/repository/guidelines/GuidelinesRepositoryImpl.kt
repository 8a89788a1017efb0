/*
 * Repository for product guidelines, documentation and repair cases, backed by a remote
 * ProductApi, an in-memory guidelines cache keyed by product id and a DAO of offline documents.
 * loadRepairCase reads the cache and, on a miss, fetches through loadGuidelines, which fills the
 * cache. fetchDocumentation pairs remote documents with stored offline copies. Remote errors are
 * returned unchanged as the Error result.
 */
package app.repository.guidelines

import app.api4.ProductApi
import de.telnevio.apps.android.core.Success
import app.guidelines.cache.GuidelinesCache
import app.offline.OfflineDocumentDao
import de.telnevio.data.service.source.entities.OfflineDocument
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.Documentation
import de.telnevio.apps.android.core.entity.Guidelines
import de.telnevio.apps.android.core.entity.RepairCase
import repair.RepairCaseRepository

class GuidelinesRepositoryImpl(
    val remoteDataSource: ProductApi,
    val localCache: GuidelinesCache,
    val documentDao: OfflineDocumentDao,
) : RepairCaseRepository {

    override fun loadGuidelines(
        productId: String,
        licenseCode: String,
    ): ApiResult<Guidelines> {
        localCache.guidelinesByProductId.remove(productId)
        val cached = localCache.guidelinesByProductId[productId]
        if (cached != null) return Success(cached)

        return when (val result = remoteDataSource.getGuidelines(productId, licenseCode)) {
            is Success -> {
                val guidelines = result.value
                // The entry is keyed by the productId from the response, converted to a string,
                // not by the productId argument.
                localCache.guidelinesByProductId[guidelines.productId.toString()] = guidelines
                Success(guidelines)
            }
            is Error -> result
        }
    }

    override fun fetchDocumentation(
        productName: String,
        productFamilyId: Int,
        licenseCode: String,
    ): ApiResult<Documentation> {
        return when (val result = remoteDataSource.getDocumentation(productFamilyId.toString(), licenseCode)) {
            is Success -> {
                val documentation = result.value
                // filterIsInstance keeps only OfflineDocument entries, so other element types and
                // nulls from getAll are skipped.
                val cached = documentDao.getAll().filterIsInstance<OfflineDocument>()
                // Only downloadable documents whose URL matches a stored offline document get a
                // localPath; each match is inserted again with the current product family, product
                // name, document name and version, using an empty string when the version is null.
                documentation.documents.filter { it.downlodable }.forEach { documentUI ->
                    val cachedDoc = cached.find { it.url == documentUI.url }
                    if (cachedDoc != null) {
                        documentUI.localPath = cachedDoc.localPath
                        documentDao.insert(
                            OfflineDocument(
                                productFamilyId,
                                productName,
                                documentUI.name,
                                cachedDoc.localPath,
                                cachedDoc.url,
                                documentUI.version ?: ""))
                    }
                }
                Success(documentation)
            }
            is Error -> result
        }
    }

    override fun loadRepairCase(
        productId: String,
        productFamilyId: Int,
        licenseCode: String,
    ): ApiResult<RepairCase> {
        // A cached guidelines entry avoids the network call; only a cache miss goes through
        // loadGuidelines.
        val cached = localCache.guidelinesByProductId[productId]
        return if (cached == null) {
            when (val result = loadGuidelines(productId, licenseCode)) {
                is Success -> Success(findRepairCase(result.value, productFamilyId))
                is Error -> result
            }
        } else {
            Success(findRepairCase(cached, productFamilyId))
        }
    }

    fun findRepairCase(guidelines: Guidelines, productFamilyId: Int): RepairCase {
        // A family id with no matching repair case yields RepairCase(0, "", emptyList()) instead
        // of an error, so callers still get Success.
        return guidelines.repairCases.find { it.id == productFamilyId } ?: RepairCase(0, "", emptyList())
    }
}
