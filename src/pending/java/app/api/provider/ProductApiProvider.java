/*
 * Each invoke returns a ProductApi created from the client that ApiClient.createRetrofit returns
 * for the cache directory, the name "product" and true.
 */
package app.api.provider;

import app.network.api2.ProductApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ProductApiProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (ProductApi) ApiClient.createRetrofit(ApiClient.cacheDir, "product", true).create(ProductApi.class);
    }
}
