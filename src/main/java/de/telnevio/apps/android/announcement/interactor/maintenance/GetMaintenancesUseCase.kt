/*
 * Turns the service status stream into the list of maintenances that still have to be shown. On
 * each emission it keeps only maintenances active at that moment whose id is not in a delivered
 * set in shared preferences. SetMaintenanceDeliveredUseCase writes those sets.
 */
package de.telnevio.apps.android.announcement.interactor.maintenance

import app.apierror.Resource
import app.preferences.AppPreferences
import app.service.status.ServiceEvent
import app.status.StatusRepository
import de.telnevio.apps.android.core.extensions.mapSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.threeten.bp.LocalDateTime

internal class GetMaintenancesUseCase(
    private val preferences: AppPreferences,
    private val statusRepository: StatusRepository,
) {

    /**
     * mapLatest drops the filtering of an older emission once a newer one arrives, so only the
     * latest status list is judged.
     */
    fun observe(): Flow<Resource<List<ServiceEvent.Maintenance>>> = statusRepository.getStatuses().mapLatest { resource ->
        resource.mapSuccess { success ->
            val now = LocalDateTime.now()
            val currentDate = now.toLocalDate()
            val sharedPreferences = preferences.sharedPreferences

            // Active maintenances starting today are checked against the permanent set, other active ones against the regular set.
            Resource.Success(
                success.value.orEmpty().filter { maintenance ->
                    val id = maintenance.id
                    when {
                        // Example: a maintenance that started at 08:00 today and is active at
                        // 10:00 is hidden only if its id is in the permanent set. One that started
                        // yesterday and is still active is checked against the regular set.
                        // Inactive ones are always dropped.
                        maintenance.start.toLocalDate() == currentDate && maintenance.isActiveAt(now) ->
                            id !in sharedPreferences.getStringSet(KEY_PERM_DELIVERED_MAINTENANCES, null).orEmpty()
                        maintenance.isActiveAt(now) -> {
                            id !in sharedPreferences.getStringSet(KEY_DELIVERED_MAINTENANCES, null).orEmpty()
                        }
                        else -> false
                    }
                }
            )
        }
    }

    companion object {
        /**
         * These keys must stay equal to the ones in SetMaintenanceDeliveredUseCase, or delivered
         * ids would never be filtered out.
         */
        internal const val KEY_DELIVERED_MAINTENANCES = "delivered_maintenances"
        internal const val KEY_PERM_DELIVERED_MAINTENANCES = "permanently_delivered_maintenances"
    }
}
