/*
 * Composable lambda that calls CreateLocalAdminScreen with the state and the two callback objects
 * captured at construction. The composer arrives as p1 and is passed straight through, so the
 * screen composes inside the caller's current group. The incoming flag argument p2 is cast and
 * null-checked, but it does not affect the flags passed on.
 */
package app.installer.localadmin;

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import adminstate.CreateLocalAdminState;

/**
 * Composable lambda that renders the local admin creation screen with the captured state and
 * callbacks.
 */
public final class CreateLocalAdminContent implements Function2 {

  /**
   * The state and both callback objects are passed to CreateLocalAdminScreen in this order: state,
   * then the screen callbacks, then the sheet callbacks.
   */
  public final CreateLocalAdminState state;

  public final CreateLocalAdminCallbacks onAction;

  public final CreateLocalAdminSheetCallbacks onBack;

  public CreateLocalAdminContent(
      CreateLocalAdminState createLocalAdminState,
      CreateLocalAdminCallbacks createLocalAdminCallbacks,
      CreateLocalAdminSheetCallbacks createLocalAdminSheetCallbacks,
      int i) {
    this.state = createLocalAdminState;
    this.onAction = createLocalAdminCallbacks;
    this.onBack = createLocalAdminSheetCallbacks;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
    ((Integer) p2).getClass();
    // Passes changed flags of 1 so the screen recomposes instead of skipping on its own.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    CreateLocalAdminCallbacks createLocalAdminCallbacks = this.onAction;
    // CreateLocalAdminScreen receives the flags computed above rather than p2.
    CreateLocalAdminScreenKt.CreateLocalAdminScreen(
        this.state, createLocalAdminCallbacks, this.onBack, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
