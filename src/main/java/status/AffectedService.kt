package status

import de.telnevio.apps.android.api.entity.status.announcement.ServiceAvailability

/**
 * A service an announcement concerns, with its [availability]: the sign-in services (the ID
 * group) or the apps' data services (the apps group), as the status service names them.
 */
sealed class AffectedService(val availability: ServiceAvailability) {
    sealed class IdGroup(availability: ServiceAvailability) : AffectedService(availability) {
        class Login(availability: ServiceAvailability) : IdGroup(availability)
        class UserRegistration(availability: ServiceAvailability) : IdGroup(availability)
    }

    sealed class AppsGroup(availability: ServiceAvailability) : AffectedService(availability) {
        class Forecast(availability: ServiceAvailability) : AppsGroup(availability)
        class DataProcessing(availability: ServiceAvailability) : AppsGroup(availability)
        class LiveData(availability: ServiceAvailability) : AppsGroup(availability)
    }
}
