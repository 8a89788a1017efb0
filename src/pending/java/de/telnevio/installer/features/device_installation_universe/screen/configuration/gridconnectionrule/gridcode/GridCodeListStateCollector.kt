/*
 * Turns a flow of grid code groups keyed by component into list screen states: loading stays
 * loading, and every other resource, errors included, becomes a sorted success list.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import comparators.createFactory
import app.device2.GarvaVoRequestType.ComponentId
import gridcodelist.GridCodeListState
import gridoption.GridSettingCodeGroup
import kotlinx.coroutines.flow.FlowCollector as d_2

/**
 * Sits between an upstream resource flow and a downstream state collector, sending exactly one
 * state downstream for each value it receives.
 */
internal class GridCodeListStateCollector(private val collector: d_2<GridCodeListState>) :
    d_2<Resource<Map<ComponentId, GridSettingCodeGroup>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, GridSettingCodeGroup>>) {
        // toList turns the map into key-value pairs, which are sorted with the comparator from
        // createFactory; a null payload on error or empty becomes an empty list rather than an
        // error state.
        collector.emit(
            when (value) {
                // Error and empty results still show whatever data the resource carries.
                is Resource.Error, is Resource.Empty -> GridCodeListState.Success(
                    data = value.value?.toList()
                        ?.sortedWith(createFactory()) ?: emptyList()
                )

                is Resource.Loading -> GridCodeListState.Loading
                is Resource.Success -> GridCodeListState.Success(
                    data = value.value.toList()
                        .sortedWith(createFactory())
                )
            }
        )
    }
}
