package de.telnevio.data.customer.source.local

import de.telnevio.data.customer.source.local.dao.CustomerImagesDAO
import de.telnevio.data.customer.source.local.entities.CustomerImage
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerImageEntity
import io.reactivex.Single

/**
 * The image list is converted element by element between domain and database forms in both
 * directions.
 */
class CustomerImagesLocalDataSource(private val imagesDAO: CustomerImagesDAO) {

    fun insertImages(images: List<CustomerImageEntity>) {
        imagesDAO.insertImages(images.map(CustomerImageEntity::map))
    }

    fun getImages(): Single<List<CustomerImageEntity>> {
        return imagesDAO.getImages().map { it.map(CustomerImage::map) }
    }

    /**
     * The DAO's return type is passed through unchanged.
     */
    fun deleteImage(id: String) = imagesDAO.deleteImage(id)

    fun deleteAll() = imagesDAO.deleteAll()

}
