/*
 * Resolves one URI's file path and name concurrently in the given scope and pairs them into a
 * CustomerImage.
 */
package de.telnevio.installer.features.customer.viewmodel

import customer.data.CustomerImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CustomerCreationRoofDetailViewModel.loadCustomerImage(
    scope: CoroutineScope,
    fileUri: String,
): CustomerImage? {
    val filePathDeferred = scope.async { resolveFilePath(fileUri) }
    val nameDeferred = scope.async { resolveImageName(fileUri) }

    val imageId = nameDeferred.await()
    val file = filePathDeferred.await()

    // If either lookup returns null, no image is built at all.
    return if (imageId != null && file != null) {
        CustomerImage(imageId, file)
    } else {
        null
    }
}
