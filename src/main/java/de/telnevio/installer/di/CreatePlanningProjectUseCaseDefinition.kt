/*
 * Serves as a Koin definition function that builds a CreatePlanningProjectUseCase from
 * dependencies found in the given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.CreatePlanningProjectUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CreatePlanningProjectUseCaseDefinition :
    (Scope, DefinitionParameters) -> CreatePlanningProjectUseCase {
    /**
     * Each of the six scope.get() calls takes its type from the constructor slot it fills, so the
     * arguments must keep constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CreatePlanningProjectUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
