/*
 * Maps each energy-management resource to reserve visibility for a fixed battery type. It sits
 * between SpecialBackupTypeFlatMap and ReserveOptionsFlatMap. Only a successful, enabled
 * configuration continues to the reserve-support check, carrying its backup reserve settings
 * along.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import energystate.EnergyManagementState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import app.apierror.Resource

/**
 * Specialized flatMapLatest transform that handles Energy Management configuration resources
 * and delegates to reserve-support checking when energy management is enabled.
 */
internal class WelbeDexFlatMap(
    private val factory: TalviDorSettingsItemFactory,
    private val batteryType: TalviDorType,
) : suspend (FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>, Resource<EnergyManagementState>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TalviDorSettingsItemFactory.AdditionalContent>,
        value: Resource<EnergyManagementState>,
    ) {
        collector.emitAll(
            when (value) {
                is Resource.Error, is Resource.Empty -> {
                    // Error and Empty hide the reserve even if they carry a state; Loading shows
                    // loading.
                    flowOf(
                        TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility,
                    )
                }
                is Resource.Loading ->
                    flowOf(
                        TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility,
                    )
                is Resource.Success -> {
                    val welbeDexConfiguration =
                        value.value.welbeDexConfiguration.configuration
                    // This is passed on even when null; ReserveOptionsMapCollector then treats the
                    // reserve as hidden but configurable whenever support is true.
                    val backupReserveSettings = welbeDexConfiguration.backupReserve
                    if (welbeDexConfiguration.welbeDexEnabled) {
                        // transformLatest restarts ReserveOptionsFlatMap on each new support
                        // Boolean, cancelling the previous use-case collection.
                        factory.backupReserveSupportedFlow.transformLatest(
                            ReserveOptionsFlatMap(
                                factory = factory,
                                batteryType = batteryType,
                                reserveOptions = backupReserveSettings,
                            ),
                        )
                    } else {
                        // With energy management switched off, the reserve is hidden regardless of
                        // support or settings.
                        flowOf(
                            TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility,
                        )
                    }
                }
            },
        )
    }
}
