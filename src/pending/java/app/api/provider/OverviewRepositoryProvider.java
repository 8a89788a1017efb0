/*
 * Each invoke assembles a new OverviewRepositoryImpl from four ApiClient values, in this order:
 * MonitoringService from deviceInfoService, ReportDataSource from weatherService,
 * SmartHomeRepository from notificationService and LiveApiProvider from updateService. The first
 * two are the same fields DashboardRepositoryProvider passes to PlantRepository.
 */
package app.api.provider;

import app.live.api.LiveApiProvider;
import app.smarthome.SmartHomeRepository;
import de.telnevio.apps.android.api.ApiClient;
import monitoring2.MonitoringService;
import overview.OverviewRepositoryImpl;
import report.ReportDataSource;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class OverviewRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new OverviewRepositoryImpl((MonitoringService) ApiClient.deviceInfoService.getValue(), (ReportDataSource) ApiClient.weatherService.getValue(), (SmartHomeRepository) ApiClient.notificationService.getValue(), (LiveApiProvider) ApiClient.updateService.getValue());
    }
}
