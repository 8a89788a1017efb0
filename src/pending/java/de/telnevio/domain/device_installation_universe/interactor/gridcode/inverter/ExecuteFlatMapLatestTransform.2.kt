package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.emitAll
import pf.GridTypeDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf as FlowValue
import ya.GridCodeGroups

/**
 * Body of a flatMapLatest step: turns each grid code group result into a flow of enriched results
 * tagged with the same state.
 */
internal class ExecuteFlatMapLatestTransform(
    private val metaDataSource: GridCodeMetaDataDataSourceImpl
) {
    suspend fun transform(
        collector: FlowCollector<AppResult<GridTypeDto?>>,
        value: AppResult<GridCodeGroups>
    ) {
        val flow = when (value) {
            is AppResult.Success -> {
                ExecuteMapFlow(
                    source = metaDataSource.enrichConfigurationState(value.data),
                    appResult = value
                )
            }
            is AppResult.Empty -> {
                // Empty, Loading and Failure still enrich whatever data they carry; only without
                // data is a single fixed result emitted.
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
        // Suspends until the chosen flow completes or, under flatMapLatest, is cancelled by a
        // newer value.
        collector.emitAll(flow)
    }
}
