/*
 * Replays ReactivePowerSettingsBottomSheetContent for one captured visible sheet state and its
 * actions when invoked with a composer, returning Unit. The int given to the constructor is not
 * stored, and invoke derives fresh flags from updateChangedFlags instead.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that draws the bottom sheet content again for a visible sheet state.
 */
public final class ReactivePowerSheetState implements Function2 {
   /**
    * Typed as SheetState.Visible, so only a visible state can be captured for the replay.
    */
   public final SheetState.Visible sheetState;
   public final ReactivePowerMetaActions presenter;

   public ReactivePowerSheetState(SheetState.Visible sheetState, ReactivePowerMetaActions presenter, int $changed) {
      this.sheetState = sheetState;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Flag 1 forces this content to recompose instead of skipping.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The caller's composer drives the redraw, and the captured presenter is handed on
      // unchanged.
      ReactivePowerMetaSettingsScreenKt.ReactivePowerSettingsBottomSheetContent(this.sheetState, this.presenter, $composer, changed);
      return Unit.INSTANCE;
   }
}
