/*
 * Reads the saved gallery images from the gallery data store, and turns a failed load into a
 * success with an empty image list.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import app.model.CustomerImageEntity
import de.telnevio.apps.android.core.Success

/** Loads the saved gallery images. */
internal suspend fun loadGalleryImagesBlock(viewModel: CustomerCreationRoofDetailViewModel):
    AppResult<*> {
    return when (val result = viewModel.galleryDataStore.source.load()) {
        is Success<*> -> result
        is Error -> {
            // Callers never get an Error from this function, so a failed load looks the same as
            // having no saved images.
            Success(emptyList<CustomerImageEntity>())
        }
    }
}
