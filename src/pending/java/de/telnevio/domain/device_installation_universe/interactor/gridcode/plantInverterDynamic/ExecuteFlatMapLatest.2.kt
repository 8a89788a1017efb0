package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import Sf.SetGridCodeDeps
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.entity.device.ClusterType
import f9.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ExecuteFlatMapLatest(
    private val deps: SetGridCodeDeps,
    private val deviceId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppResult<Unit>>,
        clusterType: ClusterType?
    ) {
        val repository = deps.repository

        val stream = when (clusterType) {
            // LEGACY clusters use the legacy query; null and every other type use getGridCodes.
            ClusterType.LEGACY -> repository.getGridCodesLegacy(deviceId)
            else -> repository.getGridCodes(deviceId)
        }

        // flatMapLatest cancels the previous AFCI refresh whenever the grid code stream emits
        // again, so only the newest result is mapped downstream.
        val flow = (
            stream.flatMapLatest { result ->
                FlowHelper.flowFor(result) {
                    MappingFlow(
                        upstream = deps.afciRepository.refreshAfci(),
                        fallback = result
                    )
                }
            }
        ).distinctUntilChanged()

        collector.emitAll(flow)
    }
}
