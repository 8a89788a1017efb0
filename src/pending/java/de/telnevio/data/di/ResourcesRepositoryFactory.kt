/*
 * Builds a new ResourcesRepositoryImp for Koin from the documents repository, the features
 * repository and a local resources data source.
 */
package de.telnevio.data.di

import de.telnevio.data.resources.repository.ResourcesRepositoryImp
import de.telnevio.domain.resources.repository.ResourcesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourcesRepositoryFactory : (Scope, DefinitionParameters) -> ResourcesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourcesRepository {
        // All three are resolved from the scope by declared type, and a missing definition throws
        // before the repository exists.
        return ResourcesRepositoryImp(
            documentsRepository = scope.get(),
            featuresRepository = scope.get(),
            resourcesLocalDataSource = scope.get()
        )
    }
}
