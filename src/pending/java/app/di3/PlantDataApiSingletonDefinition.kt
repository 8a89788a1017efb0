/*
 * Returns ApiClient's forecastService value cast to PlantDataApi instead of constructing one, and
 * a value of another type raises ClassCastException.
 */
package app.di3

import app.api4.PlantDataApi
import de.telnevio.apps.android.api.ApiClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class PlantDataApiSingletonDefinition: Function2<Scope, ParametersHolder, PlantDataApi> {
    override fun invoke(scope: Scope, holder: ParametersHolder) = ApiClient.forecastService.value as PlantDataApi
}
