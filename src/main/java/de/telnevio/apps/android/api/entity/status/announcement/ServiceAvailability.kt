package de.telnevio.apps.android.api.entity.status.announcement

/**
 * The availability the status service reports for one of the backend's services (the status
 * names of its announcements; an unknown name is [Unknown]).
 */
enum class ServiceAvailability {
    Operational,
    DegradedPerformance,
    PartialOutage,
    MajorOutage,
    UnderMaintenance,
    Unknown,
}
