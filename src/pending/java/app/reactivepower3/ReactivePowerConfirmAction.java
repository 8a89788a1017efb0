/*
 * Confirm action that clears focus and then asks the settings callbacks to submit the captured
 * settings state if it is valid. The two steps always run in that order on the same instance
 * values.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;

import androidx.compose.ui.focus.FocusManager;

import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactivePowerConfirmAction implements Function0 {
   public final FocusManager sheetController;
   public final ReactivePowerMetaSettingsCallbacks presenter;
   /**
    * The state object captured at construction is the one submitted, and the action never looks up
    * a newer state.
    */
   public final ReactivePowerMetaSettingsUiState item;


   public ReactivePowerConfirmAction(FocusManager sheetController, ReactivePowerMetaSettingsCallbacks presenter, ReactivePowerMetaSettingsUiState item) {
      this.sheetController = sheetController;
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Sheet is dismissed before the submit so it closes even if the item is not valid.
      this.sheetController.clearFocus(true);
      // submitIfValid decides whether anything is submitted, and this action returns Unit either
      // way.
      this.presenter.submitIfValid(item);
      return Unit.INSTANCE;
   }
}
