package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
     * Emits an [Resource.Error] of the desired type in order to unify errors in a unique [FlowCollector]
     */
    internal suspend fun <T> FlowCollector<Resource<T>>.emitError(error: Resource.Error<*>) {
        // The error is rebuilt with this collector's type parameter, keeping its reason and
        // throwable.
        emit(Resource.Error(error.reason, error.throwable))
    }
