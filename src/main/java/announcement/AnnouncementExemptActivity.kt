package announcement

/**
 * Marks an activity over which no status announcement is shown.
 */
interface AnnouncementExemptActivity
