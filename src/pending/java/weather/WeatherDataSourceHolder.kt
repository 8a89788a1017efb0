/*
 * Wraps a single WeatherApiDatasource so it can be passed as one value.
 */
package weather

import forecast.WeatherApiDatasource

class WeatherDataSourceHolder(val weatherApiDatasource: WeatherApiDatasource)
