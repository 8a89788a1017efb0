package de.telnevio.apps.android.logging.entity

import de.telnevio.apps.android.logging.tools.formatInstant
import org.threeten.bp.Instant
import java.util.regex.Pattern

/**
 * Meta information about a written log, will trace who requested the logging
 * and save needed information, such as the class from which [de.telnevio.apps.android.logging.logger.MainLogger]
 * was called and exactly at what time.
 *
 * @property className Name of the caller class
 * @property function Name of the calling function
 * @property line Line on which a new log was written
 * @property timeStamp Time of the log creation
 */
class LogMetaInformation {
    val className: String
    private val function: String
    private val line: Int
    private val timeStamp: String

    init {
        // The stack trace is taken here so the frames of this constructor and the logging package
        // are skipped to find the real caller.
        val caller = findCaller(Throwable().stackTrace)

        val className = caller?.className ?: ""
        // Keeps only the simple class name, e.g. "com.x.Foo$1$2" becomes "Foo"; a name without a
        // dot is kept whole.
        this.className = className.substringAfterLast('.', className).let { ANONYMOUS_CLASS.matcher(it).replaceAll("") }
        this.function = (caller?.methodName ?: "") + "()"
        // -1 marks that no caller frame was found.
        this.line = caller?.lineNumber ?: -1

        timeStamp = Instant.now().formatInstant()
    }

    /** The caller as "Class.function():line", the tag that logcat lines carry. */
    val log: String get() = "$className.$function:$line"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogMetaInformation) return false
        return className == other.className &&
            function == other.function &&
            line == other.line &&
            timeStamp == other.timeStamp
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + function.hashCode()
        result = 31 * result + line
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String =
        "LogMetaInformation(className=$className, function=$function, line=$line, timeStamp=$timeStamp)"

    companion object {
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
        private val ignorePackages = listOf(
            "de.telnevio.apps.android.core",
            "de.telnevio.apps.android.api.listener",
            "de.telnevio.apps.android.api.interceptor",
            "de.telnevio.apps.android.logging",
        )
        /**
         * Stays empty until set, so callers from any package are accepted.
         */
        private var appPackage = ""

        fun setAppPackage(appPackage: String) {
            Companion.appPackage = appPackage
        }

        /**
         * The first frame outside the ignored packages that belongs to the app package wins; an
         * empty app package matches any class.
         */
        private fun findCaller(stackTrace: Array<StackTraceElement>): StackTraceElement? {
            for (trace in stackTrace) {
                val className = trace.className
                if (ignorePackages.any { className.startsWith(it) }) continue
                if (className.startsWith(appPackage)) {
                    return trace
                }
            }
            // Falls back to the first frame outside the ignored packages, or null if every frame
            // is ignored.
            return stackTrace.firstOrNull { trace -> ignorePackages.none { trace.className.startsWith(it) } }
        }
    }
}
