package announcement

import dates.ChipData
import de.telnevio.apps.android.api.entity.status.announcement.ServiceAvailability
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import status.AffectedService
import app.service.status.ServiceEvent
import announcement2.ApiAffectedServices as ApiAffectedService
import announcement2.ApiAnnouncementInfo

private fun ApiAffectedService.toAffectedServiceOrNull(): AffectedService? {
    val availability = when (availability) {
        "DegradedPerformance" -> ServiceAvailability.DegradedPerformance
        "UnderMaintenance" -> ServiceAvailability.UnderMaintenance
        "MajorOutage" -> ServiceAvailability.MajorOutage
        "Operational" -> ServiceAvailability.Operational
        "PartialOutage" -> ServiceAvailability.PartialOutage
        // A missing status drops the whole service through the elvis return, while an unrecognised
        // status still maps as Unknown.
        null -> null
        else -> ServiceAvailability.Unknown
    } ?: return null
    // Unrecognised service names yield null, so mapNotNull in the caller silently drops them.
    return when (name) {
        "SMAIDLogin" -> AffectedService.IdGroup.Login(availability)
        "SMAIDUserRegistration" -> AffectedService.IdGroup.UserRegistration(availability)
        "SMAAppsForecast" -> AffectedService.AppsGroup.Forecast(availability)
        "SMAAppsDataProcessing" -> AffectedService.AppsGroup.DataProcessing(availability)
        "SMAAppsLiveData" -> AffectedService.AppsGroup.LiveData(availability)
        else -> null
    }
}

/**
 * Parse an [ApiAnnouncementInfo] into a specific subtype of [ServiceEvent]. The entity is built by [idProvider] from the
 * announcement's id, its start time, its optional end time and the affected services that could be mapped.
 *
 * Returns null if the id or the start time is missing or if no affected service could be mapped.
 */
internal fun <T : ServiceEvent> ApiAnnouncementInfo.toEntityOrNull(
    idProvider: ApiAnnouncementInfo.(id: String, start: LocalDateTime, end: LocalDateTime?, affectedServices: List<AffectedService>) -> T
): T? {
    // Times are read as UTC and shifted to the device's default zone before being kept.
    val start = ChipData.toLocalDateTime(startInUtc, ZoneOffset.UTC, ZoneId.systemDefault())
    val end = ChipData.toLocalDateTime(endInUtc, ZoneOffset.UTC, ZoneId.systemDefault())
    // Null entries and unmappable services are dropped, so an announcement with only unknown
    // services ends up empty and is rejected.
    val affected = affectedServices?.mapNotNull { it?.toAffectedServiceOrNull() }
    val announcementId = id

    // The end time is optional; only id, start and at least one mapped service are required.
    return if (announcementId != null && start != null && !affected.isNullOrEmpty()) {
        idProvider(announcementId, start, end, affected)
    } else null
}
