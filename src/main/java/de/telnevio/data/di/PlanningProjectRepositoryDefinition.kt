/*
 * Builds the planning project repository from the ProjectRepository and the Compressor resolved in
 * Koin, so image compression follows whatever Compressor definition the modules register.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.PlanningProjectRepositoryImp
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import de.telnevio.sdk.repository.ProjectRepository
import id.zelory.compressor.Compressor
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlanningProjectRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlanningProjectRepository {
    /**
     * Both dependencies are resolved on every invocation, and resolution fails if either type has
     * no definition in a loaded module.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PlanningProjectRepository =
        PlanningProjectRepositoryImp(
            projectRepository = scope.get<ProjectRepository>(),
            compressor = scope.get<Compressor>()
        )
}
