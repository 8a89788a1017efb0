/*
 * Builds the customer template repository from the TemplateRepository resolved in Koin and the
 * device's primary external storage directory.
 */
package de.telnevio.data.di

import android.os.Environment
import de.telnevio.data.customer.repository.CustomerTemplateRepositoryImp
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import de.telnevio.sdk.repository.TemplateRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerTemplateRepositoryDefinition :
    (Scope, DefinitionParameters) -> CustomerTemplateRepository {
    /**
     * The directory is read from Environment on each invocation rather than resolved from Koin, so
     * a module definition cannot replace it, while the template repository must be registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CustomerTemplateRepository =
        CustomerTemplateRepositoryImp(
            templateRepository = scope.get<TemplateRepository>(),
            externalStorageDir = Environment.getExternalStorageDirectory()
        )
}
