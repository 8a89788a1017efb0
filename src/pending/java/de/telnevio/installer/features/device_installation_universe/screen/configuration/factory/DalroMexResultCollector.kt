/*
 * Turns each Resource of an enriched PrisaTix rule configuration into the matching
 * SupportedContent state and emits it downstream, one output per input.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ErrorResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.LoadingResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.SupportedContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ValueResult
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class DalroMexResultCollector(
    private val downstream: FlowCollector<SupportedContent<EnrichedPrisaTixRuleConfiguration>>,
) : FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration>> {
    override suspend fun emit(value: Resource<EnrichedPrisaTixRuleConfiguration>) {
        // Loading becomes LoadingResult. Empty becomes an ErrorResult with ApiError.Unknown,
        // keeping any value as cached. Error keeps its reason and value. Success becomes a
        // ValueResult. This when has no else branch, so a new Resource subtype must be handled
        // here.
        val result =
            when (value) {
                is Resource.Loading -> LoadingResult
                is Resource.Empty -> ErrorResult(
                    error = ApiError.Unknown,
                    cached = value.value,
                )
                is Resource.Error -> ErrorResult(value.reason, value.value)
                is Resource.Success -> ValueResult(value.value)
            }
        downstream.emit(result)
    }
}
