/*
 * Each invoke returns a new LogUploadRepository over the AppLogApi held in
 * ApiClient.stakeholderService. FeaturesDataSourceProvider reads the same field.
 */
package app.api.provider;

import app.network.api.AppLogApi;
import api.repository.LogUploadRepository;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class SettingsProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new LogUploadRepository((AppLogApi) ApiClient.stakeholderService.getValue());
    }
}
