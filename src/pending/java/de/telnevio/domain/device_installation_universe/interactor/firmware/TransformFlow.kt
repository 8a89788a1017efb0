/*
 * Flow that hands every nullable FirmwareVersion from upstream to a TransformEmitCollector bound
 * to the current version string, so downstream receives a validation status per value.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import action.TransformAction
import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateVersionValidationStatus
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow(
    private val upstream: Flow<FirmwareVersion?>,
    private val currentVersion: String,
    private val transformAction: TransformAction,
) : Flow<Resource<FirmwareUpdateVersionValidationStatus>> {
    override suspend fun collect(collector: FlowCollector<Resource<FirmwareUpdateVersionValidationStatus>>) {
        // Each collect call collects upstream again with its own TransformEmitCollector; no state
        // is shared between collections.
        upstream.collect(TransformEmitCollector(collector, currentVersion, transformAction))
    }
}
