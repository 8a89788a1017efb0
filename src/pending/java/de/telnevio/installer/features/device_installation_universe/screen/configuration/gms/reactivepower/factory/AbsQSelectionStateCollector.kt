/*
 * Folds a selection result into uiState: selectedVarSize takes the loaded mode's mvar as text, and
 * isLoading is true only for AppResult.Loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import absqmode.ReactivePowerMode
import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.update

private suspend fun AbsQSelectionContentUiStateFactory.collectAbsQSelection(
    selection: AppResult<*>
) {
    uiState.update {
        // Null data keeps the earlier selectedVarSize.
        it.copy(
            selectedVarSize = (selection.data() as ReactivePowerMode?)
                ?.mvar
                ?.toString()
                ?: it.selectedVarSize,
            isLoading = selection is AppResult.Loading
        )
    }
}
