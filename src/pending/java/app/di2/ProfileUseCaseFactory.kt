/*
 * Koin definition function that builds a ProfileUseCase from the scope's EventSource without
 * reading parameters.
 */
package app.di2

import events.EventSource
import usecase.ProfileUseCase

/**
 * Factory for creating ProfileUseCase instances
 * Dependencies: EventSource
 */
class ProfileUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ProfileUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ProfileUseCase {
        // DeviceTagIdViewModelFactory resolves this same EventSource binding.
        val eventSource = scope.get(EventSource::class, null) as EventSource
        return ProfileUseCase(eventSource)
    }
}
