/*
 * Koin definition function that builds a NetworkStatusUseCase from the PowerSampleSource resolved
 * in the calling scope; parameters are not read.
 */
package app.di2

import app.sampling.PowerSampleSource
import usecase.NetworkStatusUseCase

/**
 * Factory for creating NetworkStatusUseCase instances
 * Dependencies: PowerSampleSource
 */
class NetworkStatusUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NetworkStatusUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): NetworkStatusUseCase {
        // This is the same lookup as in NetworkStatusFactory; only the constructed type differs
        // between the two.
        val powerSampleSource = scope.get(PowerSampleSource::class, null) as PowerSampleSource
        return NetworkStatusUseCase(powerSampleSource)
    }
}
