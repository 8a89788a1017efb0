/*
 * Click handler that first clears focus and then passes the captured UI state to the button
 * callback of the settings actions.
 */
package ethernet.settings.ui;

import androidx.compose.ui.focus.FocusManager;

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EthernetDismissLambda implements Function0 {
    public final FocusManager $sheetState;
    public final EthernetSettingsActions $settingsCallbacks;
    public final EthernetSettingsUiState $viewModel;

    /**
     * The parameters come in the order focus manager, UI state, actions, which differs from the
     * field order, so callers must follow the parameter order.
     */
    public EthernetDismissLambda(FocusManager bottomSheetController, EthernetSettingsUiState ethernetSettingsUiState, EthernetSettingsActions ethernetSettingsActions) {
        this.$sheetState = bottomSheetController;
        this.$settingsCallbacks = ethernetSettingsActions;
        this.$viewModel = ethernetSettingsUiState;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared without forcing before onButtonClick runs.
        this.$sheetState.clearFocus(false);
        this.$settingsCallbacks.onButtonClick(this.$viewModel);
        return Unit.INSTANCE;
    }
}
