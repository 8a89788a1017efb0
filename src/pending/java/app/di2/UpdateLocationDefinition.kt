/*
 * Koin definition that builds an UpdateLocationUseCase around the LocationRepository resolved from
 * the scope; the parameters are ignored.
 */
package app.di2

import country.UpdateLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LocationRepository

class UpdateLocationDefinition : Function2<Scope, ParametersHolder, UpdateLocationUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): UpdateLocationUseCase {
        return UpdateLocationUseCase(
            repository = scope.get<LocationRepository>()
        )
    }
}
