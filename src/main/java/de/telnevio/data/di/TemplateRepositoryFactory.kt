/*
 * Supplies a TemplateRepository to Koin by returning SMA.templateRepository; neither the scope nor
 * the definition parameters affect the result.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.TemplateRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TemplateRepositoryFactory : (Scope, DefinitionParameters) -> TemplateRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TemplateRepository =
        SMA.templateRepository
}
