package de.telnevio.apps.android.logging.entity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger
import app.apierror.LogSink

/**
 * This class gets initialized in every [LoggingAwareFragment]
 * and gets invoked every time when a different
 * [Lifecycle] is reached in a [Fragment]
 */
class LoggingLifecycleObserver(logger: MainLogger) : LifecycleEventObserver {
    private val logger: LogSink = logger

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume and pause are logged; every other event returns before anything is written.
        when (event) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_ANY,
            -> return
            Lifecycle.Event.ON_RESUME -> "Resume"
            Lifecycle.Event.ON_PAUSE -> "Pause"
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY,
            -> return
        }.let { stage ->
            logger.log(LogMessage.ScreenMessage(source.javaClass.simpleName, stage))
        }
    }
}
