/*
 * Each invoke returns a new WebUrlRepositoryImpl over the UrlProvider held in
 * ApiClient.smartMeterService. DeviceRepositoryProvider and ChartRepositoryProvider read the same
 * field.
 */
package app.api.provider;

import app.data.web.WebUrlRepositoryImpl;
import backend.endpoints.UrlProvider;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ProfileRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new WebUrlRepositoryImpl((UrlProvider) ApiClient.smartMeterService.getValue());
    }
}
