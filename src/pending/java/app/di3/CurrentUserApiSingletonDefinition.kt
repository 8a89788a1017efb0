/*
 * Constructs nothing and returns ApiClient's vehicleService value cast to CurrentUserApi, which
 * raises ClassCastException if that value is another type.
 */
package app.di3

import app.api4.CurrentUserApi
import de.telnevio.apps.android.api.ApiClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class CurrentUserApiSingletonDefinition: Function2<Scope, ParametersHolder, CurrentUserApi> {
    override fun invoke(scope: Scope, holder: ParametersHolder) = ApiClient.vehicleService.value as CurrentUserApi
}
