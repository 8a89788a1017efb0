/*
 * Makes the SDK's project repository injectable through Koin by returning the instance on SMA.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.ProjectRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [ProjectRepository] creation definition.
 */
internal object ProjectRepositoryDefinition :
    (Scope, DefinitionParameters) -> ProjectRepository {
    /**
     * Reads SMA.projectRepository on each resolution; scope and params are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ProjectRepository =
        SMA.projectRepository
}
