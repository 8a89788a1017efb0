/*
 * Folds a selection result into uiState: a loaded ConstReactivePower supplies the selected
 * excitation and a power factor formatted through DecimalHelper.toDecimal, and isLoading is true
 * only for AppResult.Loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import de.telnevio.apps.android.core.AppResult
import constmode.ConstReactivePower
import kotlinx.coroutines.flow.update
import numbers.DecimalHelper

private suspend fun ConstSelectionContentUiStateFactory.collectConstSelection(
    selection: AppResult<*>
) {
    uiState.update {
        // When data() is null, both fields keep their earlier values rather than being cleared.
        val selectedReactivePower = selection.data() as ConstReactivePower?
        it.copy(
            selectedExcitation = selectedReactivePower
                ?.mode
                ?: it.selectedExcitation,
            selectedPowerFactor = selectedReactivePower
                ?.let { reactivePower -> DecimalHelper.toDecimal(reactivePower.powerFactor).toString() }
                ?: it.selectedPowerFactor,
            isLoading = selection is AppResult.Loading
        )
    }
}
