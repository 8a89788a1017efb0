/*
 * Converts each gallery image into an entity keeping its id and URI, then stores the whole list.
 */
package de.telnevio.installer.features.customer.viewmodel

import app.model.CustomerImageEntity
import customer.data.CustomerImage

fun CustomerCreationRoofDetailViewModel.storeGalleryImages(images: ArrayList<CustomerImage>) =
    galleryRepository.dataSource.store(images.map { CustomerImageEntity(it.imageId, it.imageUri) })
