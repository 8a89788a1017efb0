/*
 * Deletes one gallery image through the gallery data source by its image id.
 */
package de.telnevio.installer.features.customer.viewmodel

import customer.data.CustomerImage

suspend fun CustomerCreationRoofDetailViewModel.deleteImageResult(image: CustomerImage) =
    galleryRepository.dataSource.delete(image.imageId)
