/*
 * Hands Koin the verification repository that the SMA object exposes, ignoring both the scope and
 * the parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.VerificationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object VerificationRepositoryDefinition :
    (Scope, DefinitionParameters) -> VerificationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VerificationRepository =
        SMA.verificationRepository
}
