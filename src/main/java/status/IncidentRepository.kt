/*
 * Holds the set of service availabilities counted as problematic, next to a status repository that
 * the instance only stores.
 */
package status

import app.status.StatusRepository
import de.telnevio.apps.android.api.entity.status.announcement.ServiceAvailability

class IncidentRepository(val statusRepository: StatusRepository) {
    companion object {
        /**
         * The getter availabilities returns this same set object rather than a copy.
         */
        val problematicServices = setOf(
            ServiceAvailability.DegradedPerformance,
            ServiceAvailability.PartialOutage,
            ServiceAvailability.MajorOutage,
            ServiceAvailability.UnderMaintenance
        )

        /** The availabilities an incident is shown for (the problematic ones). */
        val availabilities get() = problematicServices
    }
}
