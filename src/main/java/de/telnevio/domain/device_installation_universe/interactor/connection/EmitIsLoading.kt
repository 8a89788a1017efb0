package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

// Forwards the result and tells whether collection should continue (still loading)
internal suspend fun FlowCollector<Resource<Unit>>.emitIsLoading(result: Resource<Unit>): Boolean {
    // Returns true only for Loading, so any Success or Error result stops collection.
    emit(result)
    return result is Resource.Loading
}
