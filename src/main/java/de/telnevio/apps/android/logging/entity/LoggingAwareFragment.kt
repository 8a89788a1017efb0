package de.telnevio.apps.android.logging.entity

import androidx.fragment.app.Fragment
import de.telnevio.apps.android.logging.logger.MainLogger
import app.di.factory.LoggingContext
import app.apierror.LogSink

/**
 * [Fragment] whose lifecycle is observed by a [LoggingLifecycleObserver],
 * which passes the screen events to [MainLogger].
 *
 * It should always be inherited in those screens you want to observe
 */
open class LoggingAwareFragment : Fragment() {
    /**
     * Read once per fragment when it is created.
     */
    private val logger: LogSink = LoggingContext.logger

    init {
        // The cast fails at construction if the configured logger is not a MainLogger.
        lifecycle.addObserver(LoggingLifecycleObserver(logger as MainLogger))
    }
}
