/*
 * Composable body that draws a full-width continue chip and gives it a click handler that is kept
 * across recompositions. The chip takes a test tag, the theme's default button style and a string
 * resource as its label. The handler is a ContinueButtonAction stored in the composer's remembered
 * slot and is rebuilt only when the focus manager, callbacks or state changes identity, so a click
 * acts on the current objects. When the caller reports unchanged inputs and the composer can skip,
 * the whole body is skipped.
 */
package app.installer.localadmin;

import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.ui.focus.FocusManager;

import adminstate.CreateLocalAdminState;

/**
 * Composable lambda that draws the continue button and remembers its click handler.
 */
public final class ContinueButtonContent implements Function2 {

  public final FocusManager controller;

  public final CreateLocalAdminCallbacks viewModel;

  public final CreateLocalAdminState state;

  public ContinueButtonContent(
      FocusManager controller,
      CreateLocalAdminCallbacks createLocalAdminCallbacks,
      CreateLocalAdminState createLocalAdminState) {
    this.controller = controller;
    this.viewModel = createLocalAdminCallbacks;
    this.state = createLocalAdminState;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
    // Skip the content when nothing changed and the composer can skip.
    if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The test tag gives UI tests a stable handle on the button, and fillMaxWidth with 1.0f
      // stretches it across the full width of its parent.
      androidx.compose.ui.Modifier modifier =
          androidx.compose.ui.platform.TestTagKt.testTag(
              androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f),
              "create_local_admin.continue_button");
      // The style comes from the elevationLocal composition local of the theme; the cast requires
      // that local to provide a ButtonStyleFactory.
      ButtonStyle buttonStyle =
          ((ButtonStyleFactory) composer.consume(AppTheme.elevationLocal)).defaultStyle(composer);
      String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018009, composer, 0);
      // Group markers around the remembered handler must stay balanced with the A call below.
      composer.startReplaceGroup(-937215616);
      FocusManager controller = this.controller;
      boolean controllerChanged = composer.changedInstance(controller);
      CreateLocalAdminCallbacks createLocalAdminCallbacks = this.viewModel;
      // The non-short-circuit OR makes every changedInstance call run on every composition; each
      // call consults and updates its own slot, so skipping one would shift the slots read on
      // later compositions.
      boolean callbacksChanged = controllerChanged | composer.changedInstance(createLocalAdminCallbacks);
      CreateLocalAdminState createLocalAdminState = this.state;
      boolean anyChanged = callbacksChanged | composer.changedInstance(createLocalAdminState);
      Object rememberedValue = composer.rememberedValue();
      // The handler is recreated only when the controller, callbacks or state change, or on the
      // first composition.
      if (anyChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        // A fresh handler captures the current three objects, so the next click validates the
        // latest state.
        rememberedValue =
            new ContinueButtonAction(controller, createLocalAdminCallbacks, createLocalAdminState);
        composer.updateRememberedValue(rememberedValue);
      }
      // The cast holds because only ContinueButtonAction instances are written to this slot.
      Function0 onClick = (Function0) rememberedValue;
      composer.endReplaceGroup();
      SmaButtonKt.Chip(
          buttonStyle, modifier, stringResource, null, false, onClick, composer, 48, 56);
    }
    return Unit.INSTANCE;
  }
}
