/*
 * Holds the FeatureRepository passed to its constructor in a public final field, nothing more.
 */
package app.session3;

import app.featurerepository.FeatureRepository;

public final class LocalDeviceTracker {

    public final FeatureRepository credentials;

    public LocalDeviceTracker(FeatureRepository credentials) {
        this.credentials = credentials;
    }
}
