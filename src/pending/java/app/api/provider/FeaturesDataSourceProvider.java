/*
 * Each invoke builds a new FeaturesApiDatasourceImpl from a fresh AdsSession and the AppLogApi
 * held in ApiClient.stakeholderService. SettingsProvider reads that same field for its
 * LogUploadRepository.
 */
package app.api.provider;

import app.network.api.AppLogApi;
import de.telnevio.apps.android.api.ApiClient;
import de.telnevio.apps.android.api.data.network.service.resource.features.FeaturesApiDatasourceImpl;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class FeaturesDataSourceProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new FeaturesApiDatasourceImpl(adsSession, (AppLogApi) ApiClient.stakeholderService.getValue());
    }
}
