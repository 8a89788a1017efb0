/*
 * A no-argument function that builds a new CombinedRepository each time it is invoked. It reads
 * three values through getValue() on ApiClient fields and casts them to the monitoring, settings
 * and live data source types that the constructor takes, in that order.
 */
package app.api.provider;

import app.live.api.LiveDataSource;

import monitoring2.MonitoringService;

import settings.SettingsDataSource;

import de.telnevio.apps.android.api.ApiClient;

import combined.CombinedRepository;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class CombinedServiceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new CombinedRepository((MonitoringService) ApiClient.deviceInfoService.getValue(), (SettingsDataSource) ApiClient.localeService.getValue(), (LiveDataSource) ApiClient.updateService.getValue());
    }
}
