/*
 * Click handler that first clears keyboard focus and then asks the callbacks to validate the form
 * state. It holds the focus manager, callbacks and state captured at construction, and returns
 * Unit so it can serve as a Kotlin no-argument function.
 */
package app.installer.localadmin;

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

import adminstate.CreateLocalAdminState;

/**
 * Click handler of the continue button.
 */
public final class ContinueButtonAction implements Function0 {

  public final FocusManager controller;

  public final CreateLocalAdminCallbacks viewModel;

  public final CreateLocalAdminState state;

  public ContinueButtonAction(
      FocusManager controller,
      CreateLocalAdminCallbacks createLocalAdminCallbacks,
      CreateLocalAdminState createLocalAdminState) {
    this.controller = controller;
    this.viewModel = createLocalAdminCallbacks;
    this.state = createLocalAdminState;
  }

  @Override
  public final Object invoke() {
    // Calls q(false) on the controller before the form is validated.
    this.controller.clearFocus(false);
    // The state passed is the instance captured at construction, so a handler built for an older
    // state would validate that older state; ContinueButtonContent rebuilds the handler whenever
    // the state instance changes.
    this.viewModel.validateForm(this.state);
    return Unit.INSTANCE;
  }
}
