package de.telnevio.installer.features.customer.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Loads all URIs in parallel, drops unresolved ones, and merges the rest into the gallery.
 */
internal suspend fun CustomerCreationRoofDetailViewModel.updateImagesData(
    scope: CoroutineScope,
    fileUris: List<String>,
) {
    // await the asynchronous result
    val customerImages = fileUris.map {
        val customerImage = scope.async { loadCustomerImage(this, it) }
        customerImage
        // filter null images whose name or file path could not be resolved
    }.awaitAll().filterNotNull()
    // combine two lists without duplicates
    galleryImages = galleryImages.union(customerImages.map {
        it.apply { name = name }
    }).toMutableList()
    // The gallery notification runs in its own coroutine, so this function does not wait for it.
    scope.launch {
        notifyGalleryUpdated()
    }

    if (true == true) {
        galleryImagesLiveData.value = galleryImages
    }
}
