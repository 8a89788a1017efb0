/*
 * Feature provider that returns the exact array of available features passed to its constructor;
 * the array is not copied, so callers share it.
 */
package app.mlkit;

import app.modules.FeatureProvider;

import com.google.android.gms.common.Feature;

public final class OptionalFeatureListProvider implements FeatureProvider {
    public final Feature[] features;

    public OptionalFeatureListProvider(Feature[] availableFeatures) {
        this.features = availableFeatures;
    }

    @Override
    public final Feature[] getFeatures() {
        Feature[] defaultFeatures = OptionalModuleFeatures.DEFAULT_FEATURES;
        return this.features;
    }
}
