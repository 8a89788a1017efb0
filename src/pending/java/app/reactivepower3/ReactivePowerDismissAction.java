/*
 * A no-argument callback that, when invoked, forces the held FocusManager to clear focus, then
 * passes the captured UI state to submitIfValid and returns Unit. Each instance acts on the state
 * snapshot captured at construction.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;

import androidx.compose.ui.focus.FocusManager;

import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactivePowerDismissAction implements Function0 {
   public final FocusManager sheetController;
   public final ReactivePowerMetaSettingsCallbacks presenter;
   public final ReactivePowerMetaSettingsUiState item;

   public ReactivePowerDismissAction(FocusManager sheetController, ReactivePowerMetaSettingsCallbacks presenter, ReactivePowerMetaSettingsUiState item) {
      this.sheetController = sheetController;
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Dismissing first closes the sheet whatever submitIfValid decides about the item.
      this.sheetController.clearFocus(true);
      // Runs only after focus is cleared, and submits the stored item rather than re-reading any
      // current state.
      this.presenter.submitIfValid(this.item);
      return Unit.INSTANCE;
   }
}
