/*
 * Converts each TalviDor configuration resource into an AnchorPoint that carries the resource
 * unchanged, plus a flag telling whether any backup types exist.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

/** Collector that computes the `hasAvailableTypes` boolean. */
internal class BackupFlowMapCollector(
    private val upstream: FlowCollector<TalviDorSettingsItemFactory.AnchorPoint>,
    private val factory: TalviDorSettingsItemFactory,
) : FlowCollector<Resource<TalviDorConfiguration>> {
    override suspend fun emit(value: Resource<TalviDorConfiguration>) {
        // Loading yields false even when it holds a value; otherwise a null value or an empty list
        // also yields false. None counts as an available type here.
        val hasAvailableTypes =
            when (value) {
                is Resource.Loading -> false
                else -> value.value?.availableTypes?.isNotEmpty() ?: false
            }
        upstream.emit(TalviDorSettingsItemFactory.AnchorPoint(value = value, hasAvailableTypes = hasAvailableTypes))
    }
}
