package app.di2

import app.sampling.PowerSampleSource
import usecase.NetworkStatusUseCase

/**
 * Factory for creating NetworkStatusUseCase instances
 * Dependencies: PowerSampleSource
 */
class NetworkStatusUseCaseFactory : Function2<xn.a_2, un.a_2, NetworkStatusUseCase> {
    /**
     * This uses the same PowerSampleSource binding as NetworkStatusFactory, resolved from the
     * scope without a qualifier.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): NetworkStatusUseCase {
        val powerSampleSource = scope.b(PowerSampleSource::class, null) as PowerSampleSource
        return NetworkStatusUseCase(powerSampleSource)
    }
}
