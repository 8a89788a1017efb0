package de.telnevio.apps.android.digitaltwin.network.endpoint

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

/**
 * Emits a Loading state with no value before any result is reported.
 */
internal suspend fun verifyLoading(collector: FlowCollector<Resource<Any?>>) {
    // first step is to report that everything is in loading state
    collector.emit(Resource.Loading(null))
}
