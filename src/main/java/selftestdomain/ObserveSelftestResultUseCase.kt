/*
 * Turns the data source's event stream into load states for the self-test configuration, keeping
 * only events that are a Resource.
 */
package selftestdomain

import app.apierror.Resource
import app.domain.state.ScreenDataSource
import app.selftest.model.SelftestConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import loadstate.LoadState

/** The device's self-test state as it is polled (status, results, time of the last run). */
class ObserveSelftestResultUseCase(private val selftest: ScreenDataSource) {
    /**
     * A Success with a null value becomes an Error with no cause, and Empty maps to Idle, so a
     * source with nothing yet reads as idle rather than loading.
     */
    operator fun invoke(): Flow<LoadState<SelftestConfiguration>> =
        selftest.events.filterIsInstance<Resource<SelftestConfiguration>>().map { resource ->
            when (resource) {
                is Resource.Success -> resource.value?.let { LoadState.Success(it) } ?: LoadState.Error()
                is Resource.Error -> LoadState.Error(resource.throwable)
                is Resource.Loading -> LoadState.Loading
                is Resource.Empty -> LoadState.Idle
            }
        }
}
