/*
 * Each invoke returns a new PolicyUrlRepository over the UrlProvider held in
 * ApiClient.smartMeterService. ChartRepositoryProvider and ProfileRepositoryProvider read the same
 * field.
 */
package app.api.provider;

import app.policy.url.PolicyUrlRepository;
import backend.endpoints.UrlProvider;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class DeviceRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PolicyUrlRepository((UrlProvider) ApiClient.smartMeterService.getValue());
    }
}
