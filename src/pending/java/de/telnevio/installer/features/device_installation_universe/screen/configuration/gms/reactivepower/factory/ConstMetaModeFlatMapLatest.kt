/*
 * Re-emits into a collector the flow FlowHelper.flatMapSuccess builds from a selection result and
 * a lambda that stores a constant excitation and power factor through constSetModeAction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import appflow.FlowHelper
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ConstSelectionContentUiStateFactory.flatMapConstMode(
    collector: FlowCollector<Any?>,
    selection: AppResult<*>,
    excitation: TorriLorFactorConstantModeExcitation,
    powerFactor: Double
) {
    collector.emitAll(
        FlowHelper.flatMapSuccess(
            selection,
            {
                // powerFactor is passed raw here; constSetModeAction rounds it with
                // DecimalHelper.roundDecimal before it reaches the repository.
                constSetModeAction(
                    useCase = useCase,
                    excitation = excitation,
                    powerFactor = powerFactor
                )
            }
        )
    )
}
