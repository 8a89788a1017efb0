/*
 * Koin definition that builds a CountryRepository, passing the scope's LocationRepository as its
 * handler argument; the parameters are unused.
 */
package app.di2

import country.CountryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LocationRepository

class CountryRepositoryDefinition : Function2<Scope, ParametersHolder, CountryRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CountryRepository {
        return CountryRepository(
            handler = scope.get<LocationRepository>()
        )
    }
}
