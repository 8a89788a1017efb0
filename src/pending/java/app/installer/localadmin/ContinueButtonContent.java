package app.installer.localadmin;

import app.donut.SmaButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.e_2;

import N0.j;

import adminstate.CreateLocalAdminState;

/**
 * Composable lambda that draws the continue button and remembers its click handler.
 */
public final class ContinueButtonContent implements Function2 {

  public final j controller;

  public final CreateLocalAdminCallbacks viewModel;

  public final CreateLocalAdminState state;

  public ContinueButtonContent(
      j controller,
      CreateLocalAdminCallbacks createLocalAdminCallbacks,
      CreateLocalAdminState createLocalAdminState) {
    this.controller = controller;
    this.viewModel = createLocalAdminCallbacks;
    this.state = createLocalAdminState;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) p1;
    // Skip the content when nothing changed and the composer can skip.
    if ((((Number) p2).intValue() & 3) == 2 && composer.r()) {
      composer.v();
    } else {
      androidx.compose.ui.b_2 modifier =
          androidx.compose.ui.platform.i_2.a(
              androidx.compose.foundation.layout.i_2.a,
              "create_local_admin.continue_button");
      ButtonStyle buttonStyle =
          ((ButtonStyleFactory) composer.w(AppTheme.elevationLocal)).defaultStyle(composer);
      String stringResource = e_2.a(2132018009, composer);
      // Group markers around the remembered handler must stay balanced with the A call below.
      composer.J(-937215616);
      j controller = this.controller;
      boolean controllerChanged = composer.k(controller);
      CreateLocalAdminCallbacks createLocalAdminCallbacks = this.viewModel;
      boolean callbacksChanged = controllerChanged | composer.k(createLocalAdminCallbacks);
      CreateLocalAdminState createLocalAdminState = this.state;
      boolean anyChanged = callbacksChanged | composer.k(createLocalAdminState);
      Object rememberedValue = composer.f();
      // The handler is recreated only when the controller, callbacks or state change, or on the
      // first composition.
      if (anyChanged || rememberedValue == androidx.compose.runtime.b_2.a_2.a) {
        rememberedValue =
            new ContinueButtonAction(controller, createLocalAdminCallbacks, createLocalAdminState);
        composer.B(rememberedValue);
      }
      Function0 onClick = (Function0) rememberedValue;
      composer.A();
      SmaButtonKt.Chip(
          buttonStyle, modifier, stringResource, null, false, onClick, composer, 48, 56);
    }
    return Unit.INSTANCE;
  }
}
