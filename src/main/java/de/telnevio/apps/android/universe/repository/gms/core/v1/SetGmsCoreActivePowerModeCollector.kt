package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that can forward emissions to its [downstream] and adds mapping functionality
 */
internal class SetGmsCoreActivePowerModeCollector<T>(private val downstream: FlowCollector<Resource<Unit>>) : FlowCollector<Resource<T>> {
    /**
     * Maps the emitted value to Resource<Unit> and forwards it to [downstream]
     */
    override suspend fun emit(value: Resource<T>) {
        // The payload is dropped by mapToUnit, so collectors see only the outcome of the set call,
        // never the returned value.
        downstream.emit(value.mapToUnit())
    }
}
