/*
 * Compose restart lambda that runs the WebContent composable again with the web content, web
 * screen state and modifier captured at construction.
 */
package app.webview;

import webview.WebScreenState;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.dashboard.DashboardState;
import de.telnevio.installer.features.device_installation_universe.screen.dashboard.UniverseDashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for the dashboard web content.
 */
public final class DashboardContentLambdaWithModifier implements Function2 {
    public final WebScreenState actionState;
    public final androidx.compose.ui.Modifier modifier;
    public final DashboardState.WebContent dashboardModelWithModifier;

    public DashboardContentLambdaWithModifier(DashboardState.WebContent webContent, WebScreenState webScreenState,
            androidx.compose.ui.Modifier modifier, int changed) {
        this.dashboardModelWithModifier = webContent;
        this.actionState = webScreenState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed from the constant 1, independent of the incoming changed value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WebScreenState actionState = this.actionState;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The arguments go in the order content, screen state and modifier, followed by the
        // composer and the computed flags.
        UniverseDashboardScreenKt.WebContent(this.dashboardModelWithModifier, actionState, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
