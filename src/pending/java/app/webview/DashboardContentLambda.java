/*
 * Compose restart lambda that runs DashboardScreen again with the state and action callback
 * captured at construction.
 */
package app.webview;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.dashboard.DashboardState;
import de.telnevio.installer.features.device_installation_universe.screen.dashboard.UniverseDashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for the dashboard screen.
 */
public final class DashboardContentLambda implements Function2 {
    public final DashboardState dashboardModel;
    public final Function0 onAction;

    public DashboardContentLambda(DashboardState dashboardState, Function0 function0, int changed) {
        this.dashboardModel = dashboardState;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive untyped; the first must be a Composer and the second an Integer, or
        // the casts throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags for the nested call are always computed from the constant 1 through
        // updateChangedFlags, independent of the incoming int.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Renders the screen again with the same captured state and callback objects, so each call
        // draws the values fixed at construction.
        UniverseDashboardScreenKt.DashboardScreen(this.dashboardModel, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
