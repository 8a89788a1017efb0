/*
 * Persists customer images through a DAO, mapping each domain entity to the DAO model and back.
 * Insert runs synchronously, while reads and deletions are deferred until subscription.
 */
package de.telnevio.data.customer.source.local

import app.database.consumption.CustomerImagesDao as CustomerImagesDAO
import customer.data.CustomerImage
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerImageEntity
import io.reactivex.Single

class CustomerImagesLocalDataSource(private val imagesDAO: CustomerImagesDAO) {

    fun insertImages(images: List<CustomerImageEntity>) {
        // The mapped list is copied into a new ArrayList before it is handed to the DAO.
        imagesDAO.insert(ArrayList(images.map(CustomerImageEntity::map)))
    }

    fun getImages(): Single<List<CustomerImageEntity>> {
        return Single.fromCallable { imagesDAO.getAll() }.map { it.map(CustomerImage::map) }
    }

    /**
     * Emits the constant 1 whether or not a row with that id existed.
     */
    fun deleteImage(id: String): Single<Int> = Single.fromCallable { imagesDAO.deleteById(id) }.map { 1 }

    /**
     * Emits the constant 0 after deletion, so callers learn nothing about how many rows were
     * removed.
     */
    fun deleteAll(): Single<Int> = Single.fromCallable { imagesDAO.deleteAll() }.map { 0 }

}
