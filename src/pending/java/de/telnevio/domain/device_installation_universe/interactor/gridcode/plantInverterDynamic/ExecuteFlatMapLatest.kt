/*
 * Two entry points, each picking an upstream repository stream by cluster type. Each upstream
 * value is switched to a derived inner flow, and any inner flow still running for the previous
 * value is cancelled. Consecutive equal results are dropped, and the rest are forwarded into the
 * caller's collector. ExecuteFlatMapLatest maps grid code ids to options.
 * ExecuteFlatMapLatestAfciRefresh pairs each grid code result with an AFCI refresh.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import config.ComponentIdConfig
import de.telnevio.apps.android.universe.entity.device.ClusterType
import gridcodes.GridCode
import gridoptions.GridCodeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import Sf.SetGridCodeDeps
import f9.FlowHelper
import kotlinx.coroutines.flow.flatMapLatest

class ExecuteFlatMapLatest(
    private val useCase: GetAllowedGridCodesUseCase
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<AppResult<List<GridCodeOption>>>,
        clusterType: ClusterType?
    ) {

        // The when is used as a value, so it must be exhaustive: a new ClusterType constant will
        // not compile until it is given a branch. Only HYBRID reads the hybrid cluster list. Null
        // and all other types use the list-response endpoint.
        val flowOf: Flow<AppResult<List<GridCode>>> = when (clusterType) {
            ClusterType.MSC, ClusterType.OTHER, ClusterType.LEGACY, ClusterType.MULTI_CLUSTER, null -> {
                GetGridOptionsResponseFlow(
                   useCase.gridCodeRepository.getGridCodeListResponse(),
                   useCase)

            }
            ClusterType.HYBRID -> {
                GetGridOptionsListFlow(
                    useCase.gridCodeRepository.getGridCodeList(ComponentIdConfig.Cluster.Hybrid),
                    useCase)
            }
        }

        // emitAll suspends until the upstream completes. distinctUntilChanged stops a repeated
        // identical option list from reaching the collector twice in a row.
        flowCollector.emitAll(
            (flowOf.transformLatest(ExecuteLambdaFlatMapLatest(useCase)::invoke)).distinctUntilChanged()
        )
    }
}

class ExecuteFlatMapLatestAfciRefresh(
    private val deps: SetGridCodeDeps,
    private val deviceId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppResult<Unit>>,
        clusterType: ClusterType?
    ) {
        val repository = deps.repository

        // Only LEGACY uses the legacy call. Every other type and null use getGridCodes for the
        // same device.
        val stream = when (clusterType) {
            ClusterType.LEGACY -> repository.getGridCodesLegacy(deviceId)
            else -> repository.getGridCodes(deviceId)
        }

        // Each new grid code result builds a fresh inner flow around refreshAfci, with that result
        // given as the fallback. A newer result cancels the inner flow of the older one.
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
