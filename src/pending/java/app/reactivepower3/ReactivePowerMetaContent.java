/*
 * Compose lambda that forwards its stored UI state, callbacks and actions to
 * ReactivePowerMetaSettingsScreen. The constructor's $changed value is not stored. Each invocation
 * instead derives its own flags, so every call to the screen carries the same fixed flag value,
 * whatever the caller passed.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsScreenKt;

import reactivepower.settings.ReactivePowerMetaSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReactivePowerMetaContent implements Function2 {
   public final ReactivePowerMetaSettingsUiState viewModel;
   public final ReactivePowerMetaSettingsCallbacks onAction;
   public final ReactivePowerMetaActions onDismiss;

   public ReactivePowerMetaContent(ReactivePowerMetaSettingsUiState viewModel,ReactivePowerMetaSettingsCallbacks onAction,ReactivePowerMetaActions onDismiss, int $changed) {
      this.viewModel = viewModel;
      this.onAction = onAction;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Gives the screen fixed flags of 1, with bit 0 set, so it recomposes instead of skipping on
      // this call.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ReactivePowerMetaSettingsScreenKt.ReactivePowerMetaSettingsScreen(this.viewModel,this.onAction, this.onDismiss, $composer, changed);
      return Unit.INSTANCE;
   }
}
