/*
 * Runs a bottom-sheet button action against the view model of the fragment held by the owner. For
 * kind 0 the retry option decides: SETTINGS toggles the self-test, and REFRESH hides the sheet and
 * then refreshes the connection through the commissioning flow factory. For any other kind the
 * rule sheet's content state decides: Data emits through submittable, Empty saves and closes, and
 * InitLoading does nothing.
 */
package app.connection

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexFragmentCallbacks
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState

/**
 * Runs one of two actions chosen by kind; kind 0 expects a
 * UniverseBrareDexFragmentCallbacks owner and a GeneralRetry argument, any other kind a
 * PrisaTixRuleSheetCallbacks owner and a PrisaTixRuleSettingsUiState, else the casts
 * throw.
 */
private class BrareDexActionLambda(private val kind: Int, private val owner: Any, private val argument: Any) :
    () -> Unit {

    /**
     * Owner and argument are cast only here. A pair built with the wrong kind therefore fails with
     * ClassCastException when the action runs, not when it is created.
     */
    override fun invoke() {
        when (kind) {
            0 -> (owner as UniverseBrareDexFragmentCallbacks).also { fragmentHolder ->
                val sheetState = argument as SheetState.UniverseBrareDex.GeneralRetry
                val retryOption = sheetState.retryOption
                val fragment = fragmentHolder.fragment
                with(fragment.viewModel.value) {
                    when (retryOption) {
                        SheetState.UniverseBrareDex.GeneralRetryOption.SETTINGS -> toggleSelftestRunning()
                        SheetState.UniverseBrareDex.GeneralRetryOption.REFRESH -> {
                            commissioningFlowFactory.sheetNavigator.show(SheetState.Hidden)
                            commissioningFlowFactory.connectionRefresher.refresh()
                        }
                    }
                }
            }
            else -> (owner as PrisaTixRuleSheetCallbacks).also { fragmentHolder ->
                val uiState = argument as PrisaTixRuleSettingsUiState
                val fragment = fragmentHolder.fragment
                with(fragment.viewModel.value) {
                    when (uiState.contentState) {
                        is ContentState.Data -> submittable.emit()
                        is ContentState.Empty -> saveAndClose()
                        is ContentState.InitLoading -> Unit
                    }
                }
            }
        }
    }
}
