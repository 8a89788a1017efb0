package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.DataState
import app.devicemanager.overview.RegisteringDevicesProgressResult

/**
 * Flow Map Structure: Map
 *
 * Wraps every data state of the upstream flow in a [RegisteringDevicesProgressResult].
 *
 * Input data type: DataState
 * Output data type: RegisteringDevicesProgressResult
 * */
class DataStateProgressFlow(private val upstream: Flow<DataState>) :
    Flow<RegisteringDevicesProgressResult> {
    /**
     * Each collect re-collects the upstream; every data state yields exactly one progress result.
     */
    override suspend fun collect(collector: FlowCollector<RegisteringDevicesProgressResult>) {
        upstream.collect(DataStateProgressCollector(collector))
    }
}
