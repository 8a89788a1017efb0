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

/**
 * Picks the grid code source by cluster type and feeds its ids into the options pipeline.
 */
class ExecuteFlatMapLatest(
    private val useCase: GetAllowedGridCodesUseCase
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<AppResult<List<GridCodeOption>>>,
        clusterType: ClusterType?
    ) {

        // The when must stay exhaustive over ClusterType; null is handled like MSC and OTHER.
        val flowOf: Flow<AppResult<List<GridCode>>> = when (clusterType) {
            ClusterType.MSC, ClusterType.OTHER , null -> {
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

        // transformLatest cancels enrichment for an older id list as soon as a new one arrives, so
        // stale details are never emitted after newer ids.
        flowCollector.emitAll(
            (flowOf.transformLatest(ExecuteLambdaFlatMapLatest(useCase)::invoke)).distinctUntilChanged()
        )
    }
}
