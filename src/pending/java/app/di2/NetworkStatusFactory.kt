package app.di2

import app.sampling.PowerSampleSource
import usecase.NetworkStatusViewModel

/**
 * Factory for creating NetworkStatusViewModel instances
 * Dependencies: PowerSampleSource
 */
class NetworkStatusFactory : Function2<xn.a_2, un.a_2, NetworkStatusViewModel> {
    /**
     * NetworkStatusUseCaseFactory resolves the same PowerSampleSource binding, so both objects
     * read from whatever the scope returns.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): NetworkStatusViewModel {
        val powerSampleSource = scope.b(PowerSampleSource::class, null) as PowerSampleSource
        return NetworkStatusViewModel(powerSampleSource)
    }
}
