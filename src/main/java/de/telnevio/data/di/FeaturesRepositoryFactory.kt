/*
 * Supplies a FeaturesRepository to Koin by returning SMA.featuresRepository; neither the scope nor
 * the definition parameters affect the result.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.FeaturesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FeaturesRepositoryFactory : (Scope, DefinitionParameters) -> FeaturesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturesRepository =
        SMA.featuresRepository
}
