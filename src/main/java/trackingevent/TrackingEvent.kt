package trackingevent

/**
 * An event that the tracking repository has recorded, as its observers receive it.
 */
interface TrackingEvent
