/*
 * Koin definition function that builds a NetworkStatusViewModel from the scope's
 * PowerSampleSource; parameters are ignored.
 */
package app.di2

import app.sampling.PowerSampleSource
import usecase.NetworkStatusViewModel

/**
 * Factory for creating NetworkStatusViewModel instances
 * Dependencies: PowerSampleSource
 */
class NetworkStatusFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NetworkStatusViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): NetworkStatusViewModel {
        // NetworkStatusUseCaseFactory resolves this same PowerSampleSource binding for
        // NetworkStatusUseCase.
        val powerSampleSource = scope.get(PowerSampleSource::class, null) as PowerSampleSource
        return NetworkStatusViewModel(powerSampleSource)
    }
}
