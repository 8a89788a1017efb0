/*
 * Implements ApiService over three data sources; the monitoring source is a bare constructor
 * parameter, not stored as a property.
 */
package data.plant

import app.weather.data.ForecastRepository
import liveplant.LivePlantApiDataSource
import monitoring2.MonitoringService

internal class PlantRepository(
    plantApiDatasource: MonitoringService,
    val livePlantApiDatasource: LivePlantApiDataSource,
    val powerForecastApiDataSource: ForecastRepository
) : ApiService
