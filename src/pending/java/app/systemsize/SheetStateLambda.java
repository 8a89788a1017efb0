/*
 * Keeps a shown sheet state and its actions so the system size sheet can be drawn again later;
 * each invoke casts its first argument to the Composer and forwards both kept values to
 * SystemSizeSheet.
 */
package app.systemsize;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders SystemSizeSheet for the captured shown sheet state and actions.
 */
public final class SheetStateLambda implements Function2 {
  public final SheetState.Shown sheetState;

  public final EldeTorSystemSizeActions actions;

  /**
   * The flags argument is not stored; only the sheet state and actions are kept.
   */
  public SheetStateLambda(SheetState.Shown sheetState,
      EldeTorSystemSizeActions actions, int flags) {
    this.sheetState = sheetState;
    this.actions = actions;
  }

  public final Object invoke(Object o, Object o2) {
    // The first argument must be a Composer, or this cast throws ClassCastException.
    Composer composer = (Composer) o;
    // The changed value always comes from h0_2.a(1); the second invoke argument is not consulted.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    EldeTorSystemSizeScreenKt.SystemSizeSheet(this.sheetState, this.actions, composer,
        changed);
    // Function2 needs a return value, so Unit stands in for no result.
    return Unit.INSTANCE;
  }
}
