/*
 * Converts items arriving from EnrichConfigurationStateFlow, which creates one of these collectors
 * per collect, and forwards each result straight to the wrapped collector with no buffering or
 * state. Only the three selected parts get a universe value attached.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.universe.cache.UniverseValueState
import pf.EnrichedGridConfiguration
import pf.GridTypeDto
import kotlinx.coroutines.flow.FlowCollector
import ya.UniverseValues

/**
 * Adapts each enriched configuration into a GridTypeDto, pairing every part with the matching
 * value from universeValues before passing it downstream.
 */
internal class EnrichConfigurationStateCollector(
    private val collector: FlowCollector<GridTypeDto?>,
    private val universeValues: UniverseValues
) : FlowCollector<EnrichedGridConfiguration?> {
    override suspend fun emit(value: EnrichedGridConfiguration?) {
        // A null configuration is passed on as null rather than skipped, so the downstream
        // collector still receives one emission per input.
        collector.emit(
            value?.run {
                // countryCodeEntry fills the countryCodeDetail field, and the group map is passed
                // through unchanged.
                GridTypeDto(
                    gridCodeOption = UniverseValueState(gridCodeOption, universeValues.gridCodeOptionValue),
                    gridCodeEntry = UniverseValueState(gridCodeEntry, universeValues.gridCodeEntryValue),
                    countryCodeDetail = UniverseValueState(countryCodeEntry, universeValues.countryCodeEntryValue),
                    gridCodeGroup = gridCodeGroups
                )
            }
        )
    }

}
