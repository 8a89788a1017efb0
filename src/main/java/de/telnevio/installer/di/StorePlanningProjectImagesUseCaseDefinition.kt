/*
 * Serves as a Koin definition function that constructs a StorePlanningProjectImagesUseCase from
 * two dependencies held in the given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.StorePlanningProjectImagesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StorePlanningProjectImagesUseCaseDefinition :
    (Scope, DefinitionParameters) -> StorePlanningProjectImagesUseCase {
    /**
     * Each scope.get() infers its type from its constructor position, so the two arguments must
     * stay in constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        StorePlanningProjectImagesUseCase(
            scope.get(),
            scope.get()
        )
}
