/*
 * Creates a GetSettingsUseCase for Koin around the PlanningRepository resolved from the scope,
 * ignoring any definition parameters.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.sdk.repository.PlanningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val GetSettingsUseCaseDefinition: (Scope, DefinitionParameters) -> GetSettingsUseCase = { scope, _ ->
    val repository = scope.get<PlanningRepository>()
    GetSettingsUseCase(repository)
}
