/*
 * Provides two suspending transforms over AppResult streams. The first passes each grid code list
 * result to FlowHelper.flatMapResult with an ExecuteLoadPhaseAssignments loader and emits
 * everything from the flow that comes back. The second enriches the grid code groups through the
 * metadata source whenever a result carries data, whatever its state. It wraps the original result
 * into ExecuteMapFlow, and when there is no data it emits one result of the same kind with null
 * data.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeList
import kotlinx.coroutines.flow.emitAll
import phase.CountryCodeEntry
import profile.ProfileFlow
import de.telnevio.apps.android.core.AppResult
import resultflow.FlowHelper
import pf.GridTypeDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf as FlowValue
import ya.GridCodeGroups

public class ExecuteFlatMapLatestTransform internal constructor(
    private val profileFlow: ProfileFlow,
) : suspend (FlowCollector<AppResult<List<CountryCodeEntry>>>, AppResult<GridCodeList>) -> Unit {
    public override suspend fun invoke(
        collector: FlowCollector<AppResult<List<CountryCodeEntry>>>,
        value: AppResult<GridCodeList>,
    ) {
        // The loader only accepts Success values, so how the other states reach the output depends
        // on FlowHelper.flatMapResult.
        val phaseAssignments = FlowHelper.flatMapResult(value, ExecuteLoadPhaseAssignments(profileFlow))
        // emitAll collects the whole inner flow, so this returns only after every inner value has
        // been emitted.
        collector.emitAll(phaseAssignments)
    }
}

internal class EnrichGridCodeGroupsTransform(
    private val metaDataSource: GridCodeMetaDataDataSourceImpl
) {
    suspend fun transform(
        collector: FlowCollector<AppResult<GridTypeDto?>>,
        value: AppResult<GridCodeGroups>
    ) {
        // There is no else branch, so this compiles only while these four cases cover every
        // AppResult.
        val flow = when (value) {
            is AppResult.Success -> {
                ExecuteMapFlow(
                    source = metaDataSource.enrichConfigurationState(value.data),
                    appResult = value
                )
            }
            is AppResult.Empty -> {
                // Empty, Loading and Failure can still carry data. When they do, it is enriched
                // just as in the Success case.
                value.data?.let {
                    ExecuteMapFlow(
                        source = metaDataSource.enrichConfigurationState(it),
                        appResult = value
                    )
                } ?: FlowValue(AppResult.Empty(null))
            }
            is AppResult.Loading -> {
                value.data?.let {
                    ExecuteMapFlow(
                        source = metaDataSource.enrichConfigurationState(it),
                        appResult = value
                    )
                } ?: FlowValue(AppResult.Loading(null))
            }
            is AppResult.Failure -> {
                value.data?.let {
                    ExecuteMapFlow(
                        source = metaDataSource.enrichConfigurationState(it),
                        appResult = value
                    )
                } ?: FlowValue(AppResult.Failure(value.error, value.cause))
            }
        }
        collector.emitAll(flow)
    }
}
