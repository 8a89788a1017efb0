/*
 * Each invoke builds a new SmartHomeRepositoryImpl from a fresh AdsSession and the SmarthomeApi
 * held in ApiClient.monitoringService. The session is new for every call, while the API is read
 * from the shared static field.
 */
package app.api.provider;

import smarthomeapi.SmarthomeApi;
import app.smarthome.SmartHomeRepositoryImpl;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ChartDataSourceProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        SmarthomeApi smarthomeApi = (SmarthomeApi) ApiClient.monitoringService.getValue();
        return new SmartHomeRepositoryImpl(adsSession, smarthomeApi);
    }
}
