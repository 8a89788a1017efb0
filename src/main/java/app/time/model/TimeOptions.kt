package app.time.model

import de.telnevio.apps.android.digitaltwin.entity.time.TimeRestriction

/**
 * Holds the time restrictions as a Set, so equal restrictions collapse into one.
 */
data class TimeOptions(val timeRestrictions: Set<TimeRestriction>)
