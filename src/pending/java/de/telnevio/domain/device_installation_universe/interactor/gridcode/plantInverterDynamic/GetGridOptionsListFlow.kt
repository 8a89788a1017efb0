/*
 * A cold flow that adapts the repository's GridCodeList stream into grid code lists. Each collect
 * subscribes upstream again and converts every value through GetGridOptionsListCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import gridcodes.GridCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lists.GridCodeList
import de.telnevio.apps.android.core.AppResult
import usecases.GetAllowedGridCodesUseCase

class GetGridOptionsListFlow(
    private val flowOf    : Flow<AppResult<GridCodeList>>,
    private val useCase: GetAllowedGridCodesUseCase
): Flow<AppResult<List<GridCode>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCode>>>) {
        // One downstream emission per upstream value. This suspends until the list stream
        // completes.
        flowOf.collect(
            GetGridOptionsListCollector(
                collector,
                useCase
            )
        )
    }

}
