package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.logging.extensions.withLoggingContext

suspend fun CustomerCreationRoofDetailViewModel.deleteRooftopData() {
    // Clears the stored rooftop data on the primary service dispatcher inside a logging context.
    withLoggingContext(primaryService.dispatcher()) {
        rooftopRepository.dataSource.clear()
    }
}
