/*
 * Supplies IsPlantLiveUseCase to Koin. Its one dependency is looked up as
 * LivePlantConfigRepository by explicit class, so the binding must be registered under that exact
 * type.
 */
package de.telnevio.installer.di

import de.telnevio.domain.liveenergy.interactor.IsPlantLiveUseCase
import de.telnevio.sdk.repository.LivePlantConfigRepository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object IsPlantLiveUseCaseDefinition :
    Function2<Scope, DefinitionParameters, IsPlantLiveUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsPlantLiveUseCase =
        IsPlantLiveUseCase(scope.get(LivePlantConfigRepository::class))
}
