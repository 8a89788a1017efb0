package de.telnevio.installer.di

import de.telnevio.domain.failure_report.interactor.GetGarreLixUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for GetGarreLixUseCase; the repository type is inferred from the constructor
 * parameter, so it must be registered.
 */
internal object GetGarreLixUseCaseDefinition : Function2<Scope, DefinitionParameters, GetGarreLixUseCase> {

    /**
     * Parameters are ignored, so each call builds an equal instance from scope alone.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetGarreLixUseCase =
        GetGarreLixUseCase(repository = scope.get())
}
