/*
 * Wraps one call of EldeTorSystemSizeScreen as a two-argument function that Compose can run again:
 * the constructor captures the state, callbacks and actions, and every invoke passes those same
 * three values plus the supplied composer back into the screen.
 */
package app.systemsize;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import portal.registration.state.EldeTorSystemSizeUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders EldeTorSystemSizeScreen with the state, callbacks and actions captured at
 * construction.
 */
public final class SystemSizeInvokeLambda implements Function2 {
  /**
   * Final and set once in the constructor, so every later invoke renders this same state object.
   */
  public final EldeTorSystemSizeUiState uiState;

  public final EldeTorSystemSizeCallbacks callbacks;

  public final EldeTorSystemSizeActions actions;

  public SystemSizeInvokeLambda(EldeTorSystemSizeUiState uiState,
      EldeTorSystemSizeCallbacks callbacks,
      EldeTorSystemSizeActions actions, int flags) {
    this.uiState = uiState;
    this.callbacks = callbacks;
    this.actions = actions;
  }

  /**
   * The first argument must be a Composer or the cast throws ClassCastException; the result is
   * always Unit.
   */
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    // The changed value always comes from h0_2.a(1); the second invoke argument is not consulted.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    EldeTorSystemSizeScreenKt.EldeTorSystemSizeScreen(this.uiState,
        this.callbacks, this.actions, composer, changed);
    return Unit.INSTANCE;
  }
}
