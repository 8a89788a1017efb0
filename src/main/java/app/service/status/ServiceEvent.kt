/*
 * Models status events and decides whether each one is active at a given time.
 */
package app.service.status

import org.threeten.bp.LocalDateTime
import status.AffectedService

sealed class ServiceEvent {

    data class Incident(
        val id: String,
        val start: LocalDateTime,
        val affectedServices: List<AffectedService>,
    ) : ServiceEvent()

    /**
     * Activity ignores start and treats end as exclusive. A maintenance ending at 10:00 is active
     * at 09:59 but not at 10:00, and a null end is compared as LocalDateTime.MAX.
     */
    data class Maintenance(
        val id: String,
        val start: LocalDateTime,
        val end: LocalDateTime?,
        val affectedServices: List<AffectedService>,
    ) : ServiceEvent()

    // Incidents and maintenances without an end are always active
    fun isActiveAt(time: LocalDateTime): Boolean = this is Incident || time.isBefore(
        (this as Maintenance).end ?: LocalDateTime.MAX
    )
}
