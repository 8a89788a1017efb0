package de.telnevio.domain.tracking.entity.event_tracking

/**
 * The analytics frameworks that the user can allow or forbid.
 */
enum class TrackingFramework {
    Firebase,
}
