package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;

import bottomsheet.BottomSheetController;

import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactivePowerDismissAction implements Function0 {
   public final BottomSheetController sheetController;
   public final ReactivePowerMetaSettingsCallbacks presenter;
   public final ReactivePowerMetaSettingsUiState item;

   public ReactivePowerDismissAction(BottomSheetController sheetController, ReactivePowerMetaSettingsCallbacks presenter, ReactivePowerMetaSettingsUiState item) {
      this.sheetController = sheetController;
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Dismissing first closes the sheet whatever submitIfValid decides about the item.
      this.sheetController.dismiss(true);
      this.presenter.submitIfValid(this.item);
      return Unit.INSTANCE;
   }
}
