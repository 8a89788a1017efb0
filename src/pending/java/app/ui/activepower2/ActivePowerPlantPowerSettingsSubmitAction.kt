/*
 * Submit callback that marks the sheet as loading, then submits through the view model's submitter
 * only if the current content state passes isValid.
 */
package app.ui.activepower2

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions

private class ActivePowerPlantPowerSettingsSubmitAction(
    private val loadingState: BottomSheetController,
    private val viewModelHolder: ActivePowerPlantPowerSettingsActions
) : () -> Unit {
    override fun invoke() {
        // This runs before the validity check, so the loading flag is set even when nothing is
        // submitted.
        loadingState.setLoading(true)
        val viewModel = viewModelHolder.fragment.viewModel
        val contentUiState = viewModelHolder.uiState.value.contentState
        with(viewModel) {
            if (isValid(contentUiState)) {
                submitter.submit()
            }
        }
    }
}
