/*
 * Saves a plant location by running storePlantLocationBlock inside withLoggingContext on the view
 * model's primaryService.io context.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.base.view.model.LocationUI
import kotlinx.coroutines.CoroutineScope

/**
 * Persists the plant location.
 */
internal suspend fun CoroutineScope.storePlantLocationDataInScope(
    viewModel: CustomerCreationRoofDetailViewModel,
    location: LocationUI
) {
    withLoggingContext(viewModel.primaryService.io) {
        storePlantLocationBlock(viewModel, location)
    }
}
