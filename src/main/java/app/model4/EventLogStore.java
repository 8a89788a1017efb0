/*
 * Holds a single ScreenDataSource in the public final field profile.
 */
package app.model4;

import app.domain.state.ScreenDataSource;

public final class EventLogStore {
    public final ScreenDataSource profile;

    public EventLogStore(ScreenDataSource screenDataSource) {
        this.profile = screenDataSource;
    }
}
