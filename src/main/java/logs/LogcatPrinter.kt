package logs

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Prints log entries to logcat; its [gson] pretty-prints JSON bodies of requests and responses.
 */
class LogcatPrinter {
    val gson: Gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
}
