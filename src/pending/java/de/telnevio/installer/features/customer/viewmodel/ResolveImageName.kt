/*
 * Uses the first success that the image source's load flow emits for a URI as its name, or null if
 * the flow ends without one.
 */
package de.telnevio.installer.features.customer.viewmodel

import app.apierror.Resource
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun CustomerCreationRoofDetailViewModel.resolveImageName(
    fileUri: String,
): String? {
    return imageLoader.getImageSource().load(fileUri).filterIsInstance<Resource.Success<String>>().firstOrNull()?.value
}
