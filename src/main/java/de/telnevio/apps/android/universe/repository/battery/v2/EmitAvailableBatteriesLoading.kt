package de.telnevio.apps.android.universe.repository.battery.v2

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit a [Loading][Resource.Loading] when the collection starts.
 */
internal suspend fun FlowCollector<Resource<*>>.emitAvailableBatteriesLoading() {
    // Null payload: nothing is known yet when collection starts.
    emit(Resource.Loading(null))
}
