/*
 * Each invoke wraps the ResourceApi held in ApiClient.hubService in a new ResourceSource and
 * returns it.
 */
package app.api.provider;

import resources.ResourceSource;
import app.resource.ResourceApi;
import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class TokenRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new ResourceSource((ResourceApi) ApiClient.hubService.getValue());
    }
}
