/*
 * Hands Koin the product bundles repository that the SMA object exposes, ignoring both the scope
 * and the definition parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.ProductBundlesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductBundlesRepositoryDefinition :
    (Scope, DefinitionParameters) -> ProductBundlesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductBundlesRepository =
        SMA.productBundlesRepository
}
