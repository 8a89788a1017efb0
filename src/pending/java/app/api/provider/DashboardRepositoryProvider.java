/*
 * Each invoke assembles a new PlantRepository from three values held by ApiClient, passed in this
 * order: the MonitoringService in deviceInfoService, the ReportDataSource in weatherService and
 * the ForecastRepository in archiveStore.
 */
package app.api.provider;

import app.weather.data.ForecastRepository;
import data.plant.PlantRepository;
import de.telnevio.apps.android.api.ApiClient;
import monitoring2.MonitoringService;
import report.ReportDataSource;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class DashboardRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PlantRepository((MonitoringService) ApiClient.deviceInfoService.getValue(), (ReportDataSource) ApiClient.weatherService.getValue(), (ForecastRepository) ApiClient.archiveStore.getValue());
    }
}
