/*
 * Wraps a flow so that each value passes through FilterIsInstanceCollector, and collectors receive
 * only Resource.Success items.
 */
package de.telnevio.installer.features.customer.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(FilterIsInstanceCollector(collector))
    }
}
