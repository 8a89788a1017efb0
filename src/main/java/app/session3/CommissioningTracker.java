/*
 * Keeps the FeatureRepository given at construction in a public final field and adds no behavior.
 */
package app.session3;

import app.featurerepository.FeatureRepository;

public final class CommissioningTracker {

    public final FeatureRepository credentials;

    public CommissioningTracker(FeatureRepository credentials) {
        this.credentials = credentials;
    }
}
