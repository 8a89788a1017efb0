/*
 * Returns a new FeaturesRepositoryImpl backed by the value of ApiClient's stringListSource field,
 * cast to StringListSource.
 */
package app.api.provider;

import features.data.FeaturesRepositoryImpl;

import remote.api.StringListSource;

import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class TimeSeriesProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new FeaturesRepositoryImpl((StringListSource) ApiClient.stringListSource.getValue());
    }
}
