package app.apierror;

import de.telnevio.apps.android.core.entity.LogMessage;

/** Contract for tracking sinks for {@link LogMessage}. */
public interface LogSink {
    /**
     * Log a message to this {@link LogSink}.
     * @param message {@link LogMessage} to be logged to this {@link LogSink}.
     */
    void log(LogMessage message);
}
