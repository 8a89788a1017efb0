/*
 * Wraps the synchronous ServiceRepository calls for products, errors, guidelines and documentation
 * in RxJava Singles, turning each Success into onSuccess and each Error into onError carrying
 * response.toIAE(). Guidelines pass through ProductsInMemoryDataSource: a cached value is returned
 * directly, and otherwise the fetched value is stored there. getRepairCase reads repair cases from
 * that same cache and fetches guidelines first when it is empty. getDocumentation also consults
 * OfflineDocumentDao, so that downloadable documents already saved offline point at their local
 * files.
 */
package de.telnevio.data.service.repository

import de.telnevio.data.service.source.entities.OfflineDocument
import de.telnevio.data.service.source.local.ProductsInMemoryDataSource
import de.telnevio.data.service.source.local.dao.OfflineDocumentDao
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.DetailedError
import de.telnevio.sdk.entity.Documentation
import de.telnevio.sdk.entity.Guidelines
import de.telnevio.sdk.entity.Product
import de.telnevio.data.service.source.entities.ProductError
import de.telnevio.sdk.entity.RepairCase
import de.telnevio.sdk.repository.ServiceRepository

import io.reactivex.Single

class ProductsRepositoryImp(
    private val serviceRepository: ServiceRepository,
    private val productsInMemoryDataSource: ProductsInMemoryDataSource,
    private val offlineDocumentDao: OfflineDocumentDao
) : ProductsRepository {

    override fun getProductsWithValue(
        region: String,
        with: String,
        lang: String
    ): Single<List<Product>> {
        // The service call is not made when this method is called but on each subscription, so
        // every subscriber triggers its own request.
        return Single.create<List<Product>> { emitter ->
            when (val response = serviceRepository.getProductsWithValue(
                region,
                with,
                lang
            )) {
                is Success -> emitter.onSuccess(response.value)
                is Error -> emitter.onError(response.toIAE())
            }
        }
    }

    override fun getProductErrors(productId: String, lang: String): Single<List<ProductError>> {
        return Single.create { emitter ->
            when (val response = serviceRepository.getProductErrors(productId, lang)) {
                is Success -> emitter.onSuccess(response.value)
                is Error -> emitter.onError(response.toIAE())
            }
        }
    }

    override fun getDetailedError(
        productId: String,
        errorId: String,
        lang: String
    ): Single<DetailedError> {
        return Single.create { emitter ->
            when (val response = serviceRepository.getDetailedError(
                productId,
                errorId,
                lang
            )) {
                is Success -> emitter.onSuccess(response.value)
                is Error -> emitter.onError(response.toIAE())
            }
        }
    }

    override fun getGuidelines(
        productId: String,
        refresh: Boolean,
        lang: String
    ): Single<Guidelines> {
        // Invalidating before the lookup below makes a refresh skip the cache and reach the
        // service. The lookup itself happens at call time, not at subscription.
        if (refresh) {
            productsInMemoryDataSource.invalidate(productId)
        }
        val inMemoryGuidelines = productsInMemoryDataSource.getGuidelines(productId)

        return inMemoryGuidelines?.let {
            Single.just(it)
        } ?: Single.create { emitter ->
            when (val response = serviceRepository.getGuidelines(productId, lang)) {
                is Success -> {
                    // Caching the fetched guidelines lets later getGuidelines and getRepairCase
                    // calls for this product answer without the service.
                    productsInMemoryDataSource.putGuidelines(response.value)
                    emitter.onSuccess(response.value)
                }
                is Error -> {
                    emitter.onError(response.toIAE())
                }
            }
        }
    }

    override fun getRepairCase(
        productId: String,
        caseId: Int,
        lang: String
    ): Single<RepairCase> {
        // With cached guidelines the case is searched immediately. With none, guidelines are
        // fetched (refresh = true has nothing to drop on an empty cache) and the case is picked
        // out once they arrive.
        val guidelines = productsInMemoryDataSource.getGuidelines(productId)
        return if (guidelines == null) {
            getGuidelines(productId, refresh = true, lang = lang).map { findCase(it, caseId) }
        } else {
            Single.just(findCase(guidelines, caseId))
        }
    }

    override fun getDocumentation(
        productId: Int,
        productName: String,
        lang: String
    ): Single<Documentation> {
        return Single.create<Documentation> { emitter ->
            when (val response = serviceRepository.getDocumentation(
                productId.toString(),
                lang
            )) {
                is Success -> {
                    val documentation = response.value
                    // Blocks the subscribing thread until all stored offline documents are loaded;
                    // they are matched by URL below.
                    val offlineDocs = offlineDocumentDao.getAll().blockingGet()
                    // Link downloadable documents to already stored offline copies and refresh their records
                    documentation.documents
                        .filter { it.downlodable }
                        .forEach { document ->
                            val foundOfflineDoc = offlineDocs.firstOrNull { it.url == document.url }
                            // Only downloadable documents whose URL equals a stored record's URL
                            // get a localPath; others keep theirs unchanged. The record is written
                            // again with the stored path and URL plus the current productId,
                            // productName, document name and version, with a null version saved as
                            // an empty string.
                            foundOfflineDoc?.let {
                                document.localPath = foundOfflineDoc.localPath
                                val version = document.version ?: ""
                                offlineDocumentDao.insert(
                                    OfflineDocument(
                                        productId,
                                        productName,
                                        document.name,
                                        it.localPath,
                                        it.url,
                                        version
                                    )
                                )
                            }
                        }

                    // The same documentation object is emitted, now carrying the localPath values
                    // set above.
                    emitter.onSuccess(documentation)
                }
                is Error -> {
                    emitter.onError(response.toIAE())
                }
            }
        }
    }

    private fun findCase(gl: Guidelines, id: Int): RepairCase {
        // An id that matches no repair case, say 7 when only cases 1 and 2 exist, yields a
        // placeholder RepairCase with id 0 and an empty list instead of an error.
        return gl.repairCases.find { id == it.id } ?: RepairCase(0, "", emptyList())
    }
}
