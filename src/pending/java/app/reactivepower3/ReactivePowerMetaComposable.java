/*
 * Compose lambda that renders the reactive power bottom bar with a dismiss action. When Compose
 * reports unchanged inputs and skipping is allowed, it does no work. Otherwise it remembers a
 * ReactivePowerDismissAction built from the focus manager, callbacks and UI state. It rebuilds
 * that action only when one of those instances changes, then passes it to ReactivePowerBottomBar.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;

import app.ui.reactivepower.ReactivePowerBottomBarKt;

import androidx.compose.ui.focus.FocusManager;

import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ReactivePowerMetaComposable implements Function2 {
   public final FocusManager sheetController;
   public final ReactivePowerMetaSettingsCallbacks presenter;
   public final ReactivePowerMetaSettingsUiState item;

   public ReactivePowerMetaComposable(FocusManager sheetController, ReactivePowerMetaSettingsCallbacks presenter, ReactivePowerMetaSettingsUiState item) {
      this.sheetController = sheetController;
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      // The low two bits of the changed flags equal 2 when the parameters are known to be
      // unchanged. For example, changed 6 gives 6 & 3 == 2, so the whole group is skipped.
      if ((((Number)changedArg).intValue() & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // This group must be closed by endReplaceGroup before the bar is emitted, so the
         // remembered slot stays at the same position across recompositions.
         $composer.startReplaceGroup(1928777004);
         boolean controllerChanged = $composer.changedInstance(this.sheetController);
         // The non-short-circuit | lets every changedInstance call run, since each call also
         // records its instance for the next comparison.
         boolean presenterChanged = controllerChanged | $composer.changedInstance(this.presenter);
         boolean invalid = presenterChanged | $composer.changedInstance(this.item);
         Object remembered = $composer.rememberedValue();
         // Recreate the action only when an input changed or nothing is remembered yet.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new ReactivePowerDismissAction(this.sheetController, this.presenter, this.item);
            $composer.updateRememberedValue(remembered);
         }

         Function0 action = (Function0)remembered;
         $composer.endReplaceGroup();
         // Passes 0 as the changed flags, so the bar compares its own inputs rather than relying
         // on this caller.
         ReactivePowerBottomBarKt.ReactivePowerBottomBar(action, null, $composer, 0);
      }

      return Unit.INSTANCE;
   }
}
