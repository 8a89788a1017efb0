package de.telnevio.apps.android.digitaltwin.network.endpoint

import kotlinx.coroutines.flow.FlowCollector as d_2
import app.apierror.Resource

/**
 * Emits a Loading state with no value before any result is reported.
 */
internal suspend fun verifyLoading(collector: d_2<Resource<Any?>>) {
    // first step is to report that everything is in loading state
    collector.emit(Resource.Loading(null))
}
