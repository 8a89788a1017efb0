package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits the value and tells whether collection should go on, i.e. while it is still loading.
private suspend inline fun FlowCollector<Resource<Unit>>.emitAndCheckLoading(it: Resource<Unit>): Boolean {
    // The value is emitted even when it is the final one that stops collection.
    emit(it)
    return it is Resource.Loading
}
