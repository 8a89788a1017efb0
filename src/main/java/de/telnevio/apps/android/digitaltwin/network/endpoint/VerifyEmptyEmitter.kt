/*
 * Lets any Resource flow collector emit an empty result that carries no data.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
     * Emit [Resource.Empty]
     */
    internal suspend fun <T> FlowCollector<Resource<T>>.emitEmpty() {
        emit(Resource.Empty(null))
    }
