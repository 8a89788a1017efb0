/*
 * Each invoke builds a new ReportDataSourceImpl from a fresh AdsSession and the LiveApiService
 * held in ApiClient.settingsService. GridRepositoryProvider also passes that service to
 * LiveApiClient.
 */
package app.api.provider;

import liveapi.LiveApiService;
import report.ReportDataSourceImpl;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ReportDataSourceProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new ReportDataSourceImpl(adsSession, (LiveApiService) ApiClient.settingsService.getValue());
    }
}
