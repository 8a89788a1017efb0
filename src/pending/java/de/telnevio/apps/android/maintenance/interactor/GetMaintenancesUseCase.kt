/*
 * Narrows the repository's maintenance flow to the entries still to be shown, checking delivered
 * ids stored in preference string sets. Only Success payloads are filtered here, inside
 * transformSuccess.
 */
package de.telnevio.apps.android.maintenance.interactor

import de.telnevio.apps.android.core.AppResult
import maintenancemodel.Maintenance
import maintenancestorage.MaintenanceStorage
import resultflow.transformSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDateTime

internal class GetMaintenancesUseCase(
    private val storage: MaintenanceStorage,
    private val repository: MaintenanceRepository,
) {

    operator fun invoke(): Flow<AppResult<List<Maintenance>>> =
        repository.maintenances.map { result ->
            result.transformSuccess { success ->
                val now = LocalDateTime.now()
                // now is read once per emission, so every entry in a list is judged against the
                // same instant; the schedule is compared by date only.
                val todayDate = now.toLocalDate()

                AppResult.Success(
                    success.data
                        .filter { maintenance ->
                            // Maintenances scheduled for today are only hidden once permanently delivered;
                            // expired ones are dropped, all others are hidden once delivered
                            if (todayDate == maintenance.schedule.toLocalDate() &&
                                (maintenance.expiry == null || now.isBefore(maintenance.expiry))
                            ) {
                                // At 10:00 today, an entry scheduled today at 08:00 that expires
                                // at 12:00 comes here and stays unless its id is permanently
                                // delivered.
                                !isPermanentlyDelivered(maintenance.id)
                            } else if (maintenance.expiry != null && !now.isBefore(maintenance.expiry)) {
                                // If it expired at 09:00 instead, now is not before the expiry, so
                                // the first test fails and the entry is dropped.
                                false
                            } else {
                                !isDelivered(maintenance.id)
                            }
                        }
                )
            }
        }

    /**
     * Ids are kept as decimal strings, and a missing set counts as empty.
     */
    private suspend fun isDelivered(id: Int) =
        storage.preferences.getStringSet(
            "delivered_maintenances", null
        ).orEmpty().contains("$id")

    private suspend fun isPermanentlyDelivered(id: Int) =
        storage.preferences.getStringSet(
            "permanently_delivered_maintenances", null
        ).orEmpty().contains("$id")
}
