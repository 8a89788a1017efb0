/*
 * Decides from a TalviDor configuration resource whether reserve visibility needs the
 * energy-management configuration. Only a successful configuration with a real backup type goes on
 * to observe it. Every other case maps to a single loading or hidden value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import app.apierror.Resource

/**
 * Specialized flatMapLatest transform that maps a [TalviDorConfiguration] [Resource]
 * into an [TalviDorSettingsItemFactory.AdditionalContent] by checking backup types.
 */
internal class SpecialBackupTypeFlatMap(
    private val factory: TalviDorSettingsItemFactory,
) : suspend (FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>, Resource<TalviDorConfiguration>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>,
        value: Resource<TalviDorConfiguration>,
    ) {
        // Error and Empty hide the reserve even when they carry a configuration; only Success is
        // inspected.
        collector.emitAll(
            when (value) {
                is Resource.Loading ->
                    flowOf(TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility)
                is Resource.Error, is Resource.Empty ->
                    flowOf(TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility)
                is Resource.Success -> {
                    when {
                        // Unlike BackupFlowMapCollector, None does not count here: a list holding
                        // only None, or an empty list, hides the reserve.
                        value.value.availableTypes.any { it != TalviDorType.None } -> {
                            // The current battery type is captured per configuration, and the
                            // configuration is observed with false. WelbeDexFlatMap then handles
                            // each energy-management resource.
                            factory.welbeDexConfigurationUseCase.repository.observeConfiguration(false).transformLatest(
                                WelbeDexFlatMap(
                                    factory = factory,
                                    batteryType = value.value.currentType,
                                ),
                            )
                        }
                        else -> {
                            flowOf(TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility)
                        }
                    }
                }
            },
        )
    }
}
