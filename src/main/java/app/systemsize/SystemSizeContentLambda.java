/*
 * Compose content lambda, called with a Composer and an int change mask, that draws one full-width
 * chip labelled with the common "next" string. The chip's style comes from the theme's button
 * style factory. Its click handler is a ContinueClickAction built from the focus manager, UI state
 * and callbacks captured at construction. That handler is kept in the composer's remembered slot,
 * so recompositions reuse it until one of the three inputs changes.
 */
package app.systemsize;

import androidx.compose.runtime.Composer;

import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import de.telnevio.installer.R;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.ContinueClickAction;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import portal.registration.state.EldeTorSystemSizeUiState;

public final class SystemSizeContentLambda implements Function2 {
  public final androidx.compose.ui.focus.FocusManager controller;

  public final EldeTorSystemSizeCallbacks callbacks;

  public final EldeTorSystemSizeUiState uiState;

  public SystemSizeContentLambda(androidx.compose.ui.focus.FocusManager controller,
      EldeTorSystemSizeUiState uiState,
      EldeTorSystemSizeCallbacks callbacks) {
    this.controller = controller;
    this.callbacks = callbacks;
    this.uiState = uiState;
  }

  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    // The low two bits of the mask equal 2 (for example mask 6, since 6 & 3 = 2) and the composer
    // allows skipping, so the previous output is kept and nothing is emitted.
    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // A fraction of 1.0 makes the chip span the whole available width; height is left to the
      // chip itself.
      androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
      // The label is looked up from string resources on each composition, so it follows the
      // current locale.
      String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.COMMON_BUTTON_NEXT, composer, 0);
      // The style is read from the ButtonStyleFactory provided through the theme's composition
      // local, so it changes with the theme.
      ButtonStyle style =
          ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer, 0);
      // The onClick lookup sits between startReplaceGroup and endReplaceGroup; keep both calls
      // paired with the key unchanged.
      composer.startReplaceGroup(1200984290);
      androidx.compose.ui.focus.FocusManager controller = this.controller;
      // The non-short-circuit | makes every changedInstance call run, even after an earlier one
      // returns true.
      boolean changed = composer.changedInstance(controller);
      EldeTorSystemSizeCallbacks callbacks = this.callbacks;
      changed = changed | composer.changedInstance(callbacks);
      EldeTorSystemSizeUiState uiState = this.uiState;
      changed = changed | composer.changedInstance(uiState);
      Object onClick = composer.rememberedValue();
      // A new ContinueClickAction is built when any input differs or nothing is remembered yet
      // (rememberedValue returns Composer.Companion.getEmpty()); otherwise the stored one is reused.
      if (changed || onClick == Composer.Companion.getEmpty()) {
        // The action captures all three inputs; it is cast to Function0 below, so it must
        // implement that interface.
        onClick = new ContinueClickAction(controller, uiState, callbacks);
        composer.updateRememberedValue(onClick);
      }
      Function0 function = (Function0) onClick;
      composer.endReplaceGroup();
      // The remembered action goes in as Chip's sixth argument, after style, modifier, label and
      // the fixed null and false.
      SmaButtonKt.Chip(style, fillMaxSize, label, null, false, function, composer, 48, 0x18);
    }
    return Unit.INSTANCE;
  }
}
