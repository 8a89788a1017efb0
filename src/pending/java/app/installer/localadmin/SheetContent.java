/*
 * Replays CreateAdminFailureSheet with the failure state and the dismiss and expand callbacks
 * captured at construction. Each invoke casts its first argument to a Composer. The second
 * argument is read only through getClass, so a null value throws.
 */
package app.installer.localadmin;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders the failure sheet shown when creating the admin fails.
 */
public final class SheetContent implements Function2 {

  /**
   * The failure state is handed to the sheet unchanged as its first argument.
   */
  public final SheetState.CreateAdminFailure sheetState;

  public final Function0 onDismiss;

  public final Function0 onExpand;

  /**
   * The trailing int is accepted but never stored, so the flags used in invoke never depend on it.
   */
  public SheetContent(
      SheetState.CreateAdminFailure sheetState,
      Function0 onDismiss,
      Function0 onExpand,
      int i) {
    this.sheetState = sheetState;
    this.onDismiss = onDismiss;
    this.onExpand = onExpand;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
    ((Integer) p2).getClass();
    // Changed flags of 1 force the sheet to recompose rather than skip.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
    // The dismiss and expand callbacks are passed as the second and third arguments, in their
    // field order.
    Function0 dismiss = this.onDismiss;
    Function0 expand = this.onExpand;
    CreateLocalAdminScreenKt.CreateAdminFailureSheet(
        this.sheetState, dismiss, expand, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
