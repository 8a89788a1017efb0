/*
 * Holds WiFi credentials in a single field: setting stores the given data, reset puts back the
 * not-set marker, and reading returns whichever is current.
 */
package app.installation2;

import app.installation.WifiCredentials;
import repository.WifiCredentialsStore;

/**
 * Keeps WiFi credentials in memory only.
 */
public final class SelectionHolder implements WifiCredentialsStore {

    @Override
    public final WifiCredentials getCredentials() {
        return this.state;
    }

    @Override
    public final void setCredentials(WifiCredentials.WifiCredentialsData wifiCredentialsData) {
        this.state = wifiCredentialsData;
    }

    @Override
    public final void reset() {
        this.state = WifiCredentials.WifiCredentialsNotSet.INSTANCE;
    }

    /**
     * Starts as the not-set marker, so reads before any set see that marker rather than null.
     */
    public WifiCredentials state = WifiCredentials.WifiCredentialsNotSet.INSTANCE;
}
