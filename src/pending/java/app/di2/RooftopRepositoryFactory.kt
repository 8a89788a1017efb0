/*
 * Builds a RooftopRepository for Koin by wrapping the PlantMetadataApi resolved from the calling
 * scope, constructing a new repository per call.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plantapi.PlantMetadataApi
import app.user.usecase.RooftopRepository
import kotlin.Function2

class RooftopRepositoryFactory : Function2<Scope, ParametersHolder, RooftopRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RooftopRepository = RooftopRepository(scope.get<PlantMetadataApi>())
}
