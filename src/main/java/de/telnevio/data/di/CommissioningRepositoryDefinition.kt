/*
 * Hands Koin the commissioning repository that the SMA object exposes, ignoring both the scope and
 * the definition parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.CommissioningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CommissioningRepositoryDefinition :
    (Scope, DefinitionParameters) -> CommissioningRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommissioningRepository =
        SMA.commissioningRepository
}
