/*
 * Turns a Boolean resource into reserve visibility. Loading maps to one loading value, true
 * switches to the factory's reserve visibility flow, and anything else hides the reserve.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource

/**
 * Specialized flatMapLatest transform that switches to the reserve visibility flow
 * when the Boolean resource holds `true`.
 */
internal class SpecialAnchorFlatMap(
    private val factory: TalviDorSettingsItemFactory,
) : suspend (FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>, Resource<Boolean>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>,
        value: Resource<Boolean>,
    ) {
        collector.emitAll(
            when (value) {
                is Resource.Loading -> flowOf(TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility)
                is Resource.Error, is Resource.Empty, is Resource.Success -> {
                    // Error and Empty also switch when they carry true, so a value carried by a
                    // failed or empty load still opens the reserve flow; false or null hides it.
                    when (value.value) {
                        true -> factory.reserveVisibilityFlow
                        else -> flowOf(TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility)
                    }
                }
            },
        )
    }
}
