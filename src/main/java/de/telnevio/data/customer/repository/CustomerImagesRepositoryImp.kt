/*
 * Exposes the local customer image store as Single-based domain calls. The insert is deferred into
 * a Single, while reads and deletes pass through unchanged.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.CustomerImagesLocalDataSource
import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.repository.CustomerImagesRepository

import io.reactivex.Single

class CustomerImagesRepositoryImp(
    private val localDataSource: CustomerImagesLocalDataSource
) : CustomerImagesRepository {

    override fun insertImages(images: List<CustomerImageEntity>): Single<Boolean> {
        // Nothing is written until subscription. True is emitted after insertImages returns, and a
        // thrown exception surfaces as onError.
        return Single.fromCallable { localDataSource.insertImages(images); true }
    }

    override fun getImages(): Single<List<CustomerImageEntity>> {
        return localDataSource.getImages()
    }

    override fun deleteImage(id: String): Single<Int> {
        return localDataSource.deleteImage(id)
    }

    override fun deleteAll(): Single<Int> {
        return localDataSource.deleteAll()
    }

}
