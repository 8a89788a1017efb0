/*
 * Maps each reserve-support resource to a reserve visibility and emits it downstream, combining
 * support with the battery type and the saved reserve settings.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import app.energy2.BackupReserveSettings
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

/** Collector that maps a Boolean reserve-support [Resource] into a display state. */
internal class ReserveOptionsMapCollector(
    private val downstream: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>,
    private val batteryType: TalviDorType,
    private val reserveOptions: BackupReserveSettings?,
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        // Error and Empty are treated like unsupported and hide the reserve; only Loading reports
        // loading.
        val mapped =
            when (value) {
                is Resource.Loading -> TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility
                is Resource.Success -> {
                    when (value.value) {
                        true -> {
                            // Support alone does not show the reserve. With battery type None, or
                            // with reserve settings that are missing or disabled, it stays hidden
                            // but configurable.
                            when (batteryType) {
                                TalviDorType.None -> TalviDorSettingsItemFactory.AdditionalContent.HiddenButConfigurableVisibility
                                else -> {
                                    when {
                                        // Example: Success(true), a non-None battery type and
                                        // enabled settings with reservePercent 20 give
                                        // ShownVisibility(20), which FactoryStateFunction turns
                                        // into a visible success item.
                                        reserveOptions?.enabled == true ->
                                            TalviDorSettingsItemFactory.AdditionalContent.ShownVisibility(
                                                reserveOptions.reservePercent,
                                            )
                                        else -> TalviDorSettingsItemFactory.AdditionalContent.HiddenButConfigurableVisibility
                                    }
                                }
                            }
                        }
                        else -> TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility
                    }
                }
                else -> TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility
            }
        // Exactly one value is emitted per input.
        downstream.emit(mapped)
    }
}
