/*
 * Holds a single ScreenDataSource in the public final field device.
 */
package app.model4;

import app.domain.state.ScreenDataSource;

public final class EventReporter {
    public final ScreenDataSource device;

    public EventReporter(ScreenDataSource screenDataSource) {
        this.device = screenDataSource;
    }
}
