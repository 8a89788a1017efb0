package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
     * Handle the given [cause] and emit an approriate [Resource.Error] result via the given [FlowCollector].
     */
    internal suspend fun <R> DigitalTwinApiDataSource.emitFailure(
        collector: FlowCollector<Resource<R>>,
        cause: Throwable
    ) {
        // The error manager decides which resource is emitted for any exception from the flow.
        collector.emit(errorManager.handleThrowable(cause))
    }
