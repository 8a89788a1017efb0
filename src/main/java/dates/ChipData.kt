package dates

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeParseException

/** Date helpers of the status announcements. */
object ChipData {
    /**
     * [text], an ISO local date-time (e.g. 2026-12-14T10:00:00, a trailing Z or offset allowed)
     * read in [from], as the local date-time in [to]; null when missing or unreadable.
     */
    fun toLocalDateTime(text: String?, from: ZoneOffset, to: ZoneId): LocalDateTime? {
        if (text.isNullOrBlank()) return null
        return try {
            val local = LocalDateTime.parse(
                text.trim().removeSuffix("Z").substringBefore('+').replace(Regex("-\\d{2}(:?\\d{2})?$"), "")
            )
            local.atOffset(from).atZoneSameInstant(to).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
