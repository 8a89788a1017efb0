/*
 * Logs every uncaught exception as a crash message, then forwards it to previousHandler when that
 * is set.
 */
package app.logging2

import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger

class CrashHandler(
        private val logger: MainLogger
) : Thread.UncaughtExceptionHandler {

    /**
     * Assigned from outside; while null, exceptions are only logged and go no further.
     */
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    // region implements Thread.UncaughtExceptionHandler
    override fun uncaughtException(t: Thread, e: Throwable) {
        logger.log(LogMessage.CrashMessage(e))
        previousHandler?.uncaughtException(t, e)
    }
    // endregion
}
