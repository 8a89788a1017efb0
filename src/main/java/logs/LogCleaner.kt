package logs

import java.io.File
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

object LogCleaner {

    /**
     * Deletes json and zip files whose date, taken from the file name, lies more than 2 days back
     * and which were last modified at least one day ago.
     * @param logFolder directory containing log files
     */
    fun deleteOldLogs(logFolder: File) {
        try {
            // listFiles returns null for a missing or unreadable folder. That becomes an empty
            // list, so nothing is deleted.
            val files = logFolder.listFiles().orEmpty()
            val now = Instant.now()
            files
                    .filter { it.extension == "json" || it.extension == "zip" }
                    .map { Instant.ofEpochMilli(it.lastModified()) to it }
                    .filter { (lastModifiedAt, file) ->
                        val date = try {
                            DateTimeFormatter.ISO_INSTANT.parse(file.name.substringBeforeLast(".")
                                    .replace("_", ":"), Instant.FROM)
                        } catch (e: Exception) {
                            // A name that is not an encoded instant is skipped.
                            return@filter false
                        }
                        // until counts whole days, so "> 2" means at least 3 full days since the
                        // name's instant, and "> 0" means modified at least 24 hours ago. For
                        // example, a file named "2020-01-01T10_00_00Z.json" (underscores turned
                        // back into colons) qualifies from 2020-01-04T10:00:00Z.
                        date.until(now, ChronoUnit.DAYS) > 2 && lastModifiedAt.until(now, ChronoUnit.DAYS) > 0
                    }
                    .map { it.second }
                    .forEach { file ->
                        file.delete()
                    }
        } catch (e: Exception) {
            // Any other error ends the whole run, so later files stay
            // until the next call.
            e.printStackTrace()
        }
    }
}
