/*
 * Each invoke wraps the ForecastApi held in ApiClient.gatewayService in a new
 * WeatherDataSourceHolder and returns it.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;
import forecast.ForecastApi;
import weather.WeatherDataSourceHolder;

import kotlin.jvm.functions.Function0;

public final class ProductInfoProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new WeatherDataSourceHolder((ForecastApi) ApiClient.gatewayService.getValue());
    }
}
