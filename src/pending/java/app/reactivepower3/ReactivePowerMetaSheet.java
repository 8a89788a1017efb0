/*
 * Holds the five arguments of a DataContent call and replays that call with them when invoked with
 * a composer, returning Unit. Fields are set once in the constructor and only read in invoke, so
 * each replay draws the same captured snapshot.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import reactivepower.settings.ReactivePowerMetaSettingsContentUiState;
import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for the sheet's data content, capturing everything the content needs to be drawn
 * again.
 */
public final class ReactivePowerMetaSheet implements Function2 {
   /**
    * Content state is kept apart from the settings state in item, and DataContent receives both.
    */
   public final ReactivePowerMetaSettingsContentUiState state;
   public final ReactivePowerMetaSettingsCallbacks presenter;
   public final ReactivePowerMetaSettingsUiState item;
   public final FocusManager sheetController;
   /**
    * Typed as Modifier.Companion, so the only value that can be captured is the empty modifier.
    */
   public final androidx.compose.ui.Modifier.Companion modifier;

   /**
    * The changed value is ignored; invoke recomputes the flags.
    */
   public ReactivePowerMetaSheet(ReactivePowerMetaSettingsContentUiState state, ReactivePowerMetaSettingsCallbacks presenter, ReactivePowerMetaSettingsUiState item, FocusManager sheetController, androidx.compose.ui.Modifier.Companion modifier, int $changed) {
      this.state = state;
      this.presenter = presenter;
      this.item = item;
      this.sheetController = sheetController;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Throws ClassCastException if the first argument is not a Composer.
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Flag 1 forces recomposition of the content rather than a skip.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // Arguments keep their captured order, and the composer passed in, not a stored one, drives
      // the redraw.
      ReactivePowerMetaSettingsScreenKt.DataContent(this.state, this.presenter, this.item, this.sheetController, this.modifier, $composer, changed);
      return Unit.INSTANCE;
   }
}
