/*
 * Bridges one id-list result to the options collector: FlowHelper.flatMapSuccess builds a flow
 * using ExecuteGridCodesLambda, and emitAll forwards its emissions downstream.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import flows.FlowHelper
import gridcodes.GridCode
import gridoptions.GridCodeOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class ExecuteLambdaFlatMapLatest (
    private val useCase: GetAllowedGridCodesUseCase
) {
    /**
     * Handles one id-list result; only Success is expanded into the enrichment flow by
     * flatMapSuccess.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<AppResult<List<GridCodeOption>>>,
        result: AppResult<List<GridCode>>

    ) {
        // A new ExecuteGridCodesLambda is made per call; it holds only the use case, so no state
        // carries between results.
        val mapedFlow = FlowHelper.flatMapSuccess(result, ExecuteGridCodesLambda(useCase)::invoke)
        // emitAll suspends until mapedFlow completes, so this call returns only after every option
        // result has been forwarded.
        flowCollector.emitAll(mapedFlow)
    }
}
