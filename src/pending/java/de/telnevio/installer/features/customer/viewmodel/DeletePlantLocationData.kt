/*
 * Clears the plant location updater's data source after switching to the primary service
 * dispatcher within a logging context.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.logging.extensions.withLoggingContext

suspend fun CustomerCreationRoofDetailViewModel.deletePlantLocationData() {
    withLoggingContext(primaryService.dispatcher()) {
        plantLocationUpdater.dataSource.clear()
    }
}
