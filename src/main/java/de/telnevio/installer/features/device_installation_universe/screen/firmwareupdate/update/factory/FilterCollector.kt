/*
 * Wraps a downstream collector so only terminal configuration results get through, and FilterFlow
 * creates one around each collector it is given.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import firmwareupdate.FirmwareUpdateConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner collector of [FilterFlow] that forwards only `Resource.Success`/`Resource.Error` values.
 */
internal class FilterCollector(
    private val inner: FlowCollector<Resource<FirmwareUpdateConfiguration>>,
) : FlowCollector<Resource<FirmwareUpdateConfiguration>> {
    override suspend fun emit(value: Resource<FirmwareUpdateConfiguration>) {
        // Any other value, such as Loading or Empty, is dropped, and the inner collector gets
        // nothing for it.
        if (value is Resource.Success || value is Resource.Error) {
            inner.emit(value)
        }
    }
}
