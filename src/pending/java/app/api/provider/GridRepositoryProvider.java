/*
 * Each invoke builds a new LiveApiClient from a fresh AdsSession and the LiveApiService held in
 * ApiClient.settingsService. ReportDataSourceProvider hands the same service to its
 * ReportDataSourceImpl.
 */
package app.api.provider;

import liveapi.LiveApiService;
import app.live.api.LiveApiClient;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class GridRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new LiveApiClient(adsSession, (LiveApiService) ApiClient.settingsService.getValue());
    }
}
