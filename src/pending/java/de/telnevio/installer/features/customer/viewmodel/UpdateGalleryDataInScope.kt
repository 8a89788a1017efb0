/*
 * Runs loadGalleryImagesBlock on the IO context, then maps the entries whose files still exist to
 * CustomerImage objects for galleryImages and its LiveData.
 */
package de.telnevio.installer.features.customer.viewmodel

import customer.data.CustomerImage
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.model.CustomerImageEntity
import de.telnevio.apps.android.core.Success

/**
 * Loads the saved gallery images, keeps only those whose file still exists and publishes them.
 */
internal suspend fun CoroutineScope.updateGalleryDataInScope(viewModel: CustomerCreationRoofDetailViewModel) {
    with(viewModel) {
        val result =
            withLoggingContext(primaryService.io) {
                loadGalleryImagesBlock(viewModel)
            }
        // A load failure already comes back as an empty Success, so the Error branch does nothing
        // and keeps the current images.
        when (result) {
            is Success<*> -> {
                // For example, three saved images where one file was deleted publish two images.
                galleryImages =
                    ArrayList(
                        (result.value as List<CustomerImageEntity>)
                            .filter { customerImage -> File(customerImage.imageUri).exists() }
                            .map { CustomerImage(it.imageId, it.imageUri) }
                    )
                // Setting value directly requires that the calling context is the main thread.
                galleryImagesLiveData.value = galleryImages
            }
            is Error -> {
            }
        }
    }
}
