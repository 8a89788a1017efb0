/*
 * Marks a maintenance as delivered by passing its id to storage.setDelivered.
 */
package de.telnevio.apps.android.maintenance.interactor

import maintenancemodel.Maintenance
import maintenancestorage.MaintenanceStorage

internal class SetMaintenanceDeliveredUseCase(
    private val storage: MaintenanceStorage
) {
    suspend operator fun invoke(maintenance: Maintenance) {
        storage.setDelivered(maintenance.id)
    }
}
