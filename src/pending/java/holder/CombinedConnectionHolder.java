/*
 * Holds one ConnectionManager in a final field, giving it a distinct wrapper type.
 */
package holder;

import app.device.repository.ConnectionManager;

public final class CombinedConnectionHolder {
    public final ConnectionManager combinedManager;

    public CombinedConnectionHolder(ConnectionManager combined) {
        this.combinedManager = combined;
    }
}
