package app.ui

import de.telnevio.installer.base.presentation.view.extension.formatToDate
import de.telnevio.installer.base.presentation.view.extension.formatToTime
import de.telnevio.installer.base.presentation.view.extension.latestTimeUpdate

/**
 * A log's timestamp ("yyyy-MM-dd'T'HH:mm:ss") as text: without a flag the time for today and the
 * date otherwise; false the date, true the time. Text that is no such timestamp gives "--".
 */
fun String.labelFor(time: Boolean? = null): String = try {
    when (time) {
        null -> latestTimeUpdate()
        false -> formatToDate()
        true -> formatToTime()
    }
} catch (e: java.text.ParseException) {
    "--"
}
