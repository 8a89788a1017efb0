/*
 * Feature provider that returns the array of features given at construction, the same array object
 * and not a copy, so later changes to it show through.
 */
package app.mlkit;

import app.modules.FeatureProvider;

import com.google.android.gms.common.Feature;

public final class FeatureListProvider implements FeatureProvider {
    public final Feature[] features;

    public FeatureListProvider(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] getFeatures() {
        Feature[] defaultFeatures = OptionalModuleFeatures.DEFAULT_FEATURES;
        return this.features;
    }
}
