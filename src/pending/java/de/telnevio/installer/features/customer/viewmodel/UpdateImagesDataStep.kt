package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.logging.extensions.withLoggingContext
import kotlinx.coroutines.CoroutineScope

/**
 * Step of the gallery screen.
 *
 * This step stores the current gallery images data.
 */
internal suspend fun CoroutineScope.updateImagesDataStep(viewModel: CustomerCreationRoofDetailViewModel) {
    with(viewModel) {
        // Captures the current list before switching context, so the store works on this reference
        // even if galleryImages is reassigned meanwhile.
        val images = galleryImages

        withLoggingContext(primaryService.io) {
            storeGalleryImagesData(viewModel, images)
        }
    }
}
