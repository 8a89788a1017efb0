/*
 * Returns a new DefaultUrlProvider on every invoke and reads no ApiClient state.
 */
package app.api.provider;

import backend.endpoints.DefaultUrlProvider;

import kotlin.jvm.functions.Function0;

public final class ConsumerSettingsProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new DefaultUrlProvider();
    }
}
