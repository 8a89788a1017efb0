/*
 * Records that a maintenance was shown by adding its id to the delivered sets in shared
 * preferences. GetMaintenancesUseCase uses those sets to hide it. The regular set always gets the
 * id. The permanent set gets it only when the maintenance starts today.
 */
package de.telnevio.apps.android.announcement.interactor.maintenance

import androidx.core.content.edit
import app.preferences.AppPreferences
import app.service.status.ServiceEvent
import org.threeten.bp.LocalDate

internal class SetMaintenanceDeliveredUseCase(
    private val preferences: AppPreferences,
) {

    suspend fun markDelivered(maintenance: ServiceEvent.Maintenance) {
        val sharedPreferences = preferences.sharedPreferences
        // The id goes into a new HashSet because the set returned by getStringSet must not be
        // modified in place.
        val delivered = HashSet(
            sharedPreferences.getStringSet(KEY_DELIVERED_MAINTENANCES, null).orEmpty()
        ).apply { add(maintenance.id) }

        sharedPreferences.edit {
            putStringSet(KEY_DELIVERED_MAINTENANCES, delivered)
        }

        // Only maintenances starting today are also remembered permanently.
        if (LocalDate.now() != maintenance.start.toLocalDate()) return

        val permDelivered =
            HashSet(
                sharedPreferences.getStringSet(KEY_PERM_DELIVERED_MAINTENANCES, null).orEmpty()
            ).apply { add(maintenance.id) }

        sharedPreferences.edit {
            putStringSet(KEY_PERM_DELIVERED_MAINTENANCES, permDelivered)
        }
    }

    companion object {
        /**
         * These must match the keys read by GetMaintenancesUseCase.
         */
        internal const val KEY_DELIVERED_MAINTENANCES = "delivered_maintenances"
        internal const val KEY_PERM_DELIVERED_MAINTENANCES = "permanently_delivered_maintenances"
    }
}
