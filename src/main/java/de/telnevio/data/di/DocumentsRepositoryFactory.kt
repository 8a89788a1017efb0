/*
 * Supplies a DocumentsRepository to Koin by returning SMA.documentsRepository; neither the scope
 * nor the definition parameters affect the result.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.DocumentsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentsRepositoryFactory : (Scope, DefinitionParameters) -> DocumentsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentsRepository =
        SMA.documentsRepository
}
