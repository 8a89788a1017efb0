/*
 * Each invoke builds a new StatusDataSourceImpl from a fresh AdsSession and the SmarthomeApi held
 * in ApiClient.monitoringService. These are the same inputs ChartDataSourceProvider gives
 * SmartHomeRepositoryImpl.
 */
package app.api.provider;

import smarthomeapi.SmarthomeApi;
import statusdata.StatusDataSourceImpl;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class StatusDataSourceProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        SmarthomeApi smarthomeApi = (SmarthomeApi) ApiClient.monitoringService.getValue();
        return new StatusDataSourceImpl(adsSession, smarthomeApi);
    }
}
