/*
 * Wraps one call of SystemSizeContent as a two-argument function that Compose can run again: the
 * constructor captures the content state, callbacks and onSelect, and every invoke hands those
 * same values and the supplied composer to SystemSizeContent.
 */
package app.systemsize;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import portal.registration.state.EldeTorSystemSizeContentUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders SystemSizeContent with the captured content state, callbacks and onSelect function.
 */
public final class SystemSizeSelectLambda implements Function2 {
  public final EldeTorSystemSizeContentUiState contentState;

  public final EldeTorSystemSizeCallbacks callbacks;

  /**
   * Forwarded as is to SystemSizeContent on each invoke; this class never calls it itself.
   */
  public final Function1 onSelect;

  public SystemSizeSelectLambda(EldeTorSystemSizeContentUiState contentState,
      EldeTorSystemSizeCallbacks callbacks,
      Function1 onSelect, int flags) {
    this.contentState = contentState;
    this.callbacks = callbacks;
    this.onSelect = onSelect;
  }

  /**
   * The first argument must be a Composer or the cast throws ClassCastException; the result is
   * always Unit.
   */
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    // The changed value always comes from h0_2.a(1); the second invoke argument is not consulted.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    EldeTorSystemSizeScreenKt.SystemSizeContent(this.contentState, this.callbacks,
        this.onSelect, composer, changed);
    return Unit.INSTANCE;
  }
}
