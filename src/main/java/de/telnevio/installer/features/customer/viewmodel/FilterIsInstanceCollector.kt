/*
 * Wraps a downstream collector and forwards only values that are Resource.Success, silently
 * dropping every other emitted value.
 */
package de.telnevio.installer.features.customer.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

class FilterIsInstanceCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Resource.Success<*>) {
            collector.emit(value)
        }
    }
}
