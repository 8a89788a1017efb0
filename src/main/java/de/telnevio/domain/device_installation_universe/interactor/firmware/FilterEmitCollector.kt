/*
 * Passes on to the wrapped collector only values that are Resource.Success or Resource.Error; null
 * and every other value are dropped.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

class FilterEmitCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resource = value as Resource<*>?
        val done = resource is Resource.Success || resource is Resource.Error
        if (done) collector.emit(value)
    }
}
