package app.list

import org.threeten.bp.LocalDateTime

/** The energy balance's time as SharedViewModel shows it (yyyy-MM-dd'T'HH:mm:ss, see [formatter]). */
object DateTimeFormatUtils {
    fun format(time: LocalDateTime): String = time.format2()
}
