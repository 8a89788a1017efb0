package announcement

import app.service.status.ServiceEvent
import announcement2.ApiAnnouncement as ApiPayload

/**
 * Parse an entire [ApiPayload] into a list of open-ended incidents (i.e. only the start time is kept, not the end).
 */
internal fun ApiPayload.toOpenEndedAnnouncements(): List<ServiceEvent.Incident> =
    announcements
        ?.mapNotNull { item -> item?.toEntityOrNull { id, start, _, affectedServices ->
            ServiceEvent.Incident(id, start, affectedServices)
        } }.orEmpty()

/**
 * Parse an entire [ApiPayload] into a list of timed announcements (i.e. the start time and, if known, the end time are kept).
 */
internal fun ApiPayload.toTimedAnnouncements(): List<ServiceEvent.Maintenance> =
    announcements
        ?.mapNotNull { item -> item?.toEntityOrNull { id, start, end, affectedServices ->
            ServiceEvent.Maintenance(id, start, end, affectedServices)
        } }.orEmpty()
