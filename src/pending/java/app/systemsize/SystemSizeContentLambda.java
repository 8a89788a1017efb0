package app.systemsize;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.b_2;

import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.ContinueClickAction;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import portal.registration.state.EldeTorSystemSizeUiState;

public final class SystemSizeContentLambda implements Function2 {
  public final N0.j controller;

  public final EldeTorSystemSizeCallbacks callbacks;

  public final EldeTorSystemSizeUiState uiState;

  public SystemSizeContentLambda(N0.j controller,
      EldeTorSystemSizeUiState uiState,
      EldeTorSystemSizeCallbacks callbacks) {
    this.controller = controller;
    this.callbacks = callbacks;
    this.uiState = uiState;
  }

  public final Object invoke(Object o, Object o2) {
    b_2 composer = (b_2) o;
    // When the low two bits of o2 equal 2 and composer.r() is true, composer.v() runs and no chip
    // is emitted.
    if ((((Number) o2).intValue() & 3) == 2 && composer.r()) {
      composer.v();
    } else {
      FillElement fillMaxSize = androidx.compose.foundation.layout.i_2.a;
      String label = l1.e_2.a(2132017319, composer);
      ButtonStyle style =
          ((ButtonStyleFactory) composer.w(AppTheme.elevationLocal)).defaultStyle(composer);
      // The onClick lookup sits between composer.J and composer.A; keep both calls paired with the
      // key unchanged.
      composer.J(1200984290);
      N0.j controller = this.controller;
      // The non-short-circuit | makes every composer.k call run, even after an earlier one returns
      // true.
      boolean changed = composer.k(controller);
      EldeTorSystemSizeCallbacks callbacks = this.callbacks;
      changed = changed | composer.k(callbacks);
      EldeTorSystemSizeUiState uiState = this.uiState;
      changed = changed | composer.k(uiState);
      Object onClick = composer.f();
      // A new ContinueClickAction is built when any input differs or f() returns b_2.a_2.a;
      // otherwise the stored one is reused.
      if (changed || onClick == b_2.a_2.a) {
        onClick = new ContinueClickAction(controller, uiState, callbacks);
        composer.B(onClick);
      }
      Function0 function = (Function0) onClick;
      composer.A();
      SmaButtonKt.Chip(style, fillMaxSize, label, null, false, function, composer, 48, 56);
    }
    return Unit.a;
  }
}
