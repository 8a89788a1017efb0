/*
 * Holds the state, actions and callbacks from a ConnectionWebUiContent call so that invoke, given
 * a Composer, can run that composable again with the same three objects. The constructor sets the
 * final fields once, and invoke only reads them.
 */
package app.connection.webui;

import app.webui.ConnectionWebUiState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiActions;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for ConnectionWebUiContent, using the state, actions and callbacks captured at
 * the original call.
 */
public final class WebUiPanelLambda implements Function2 {
    public final ConnectionWebUiActions $actions;
    public final ConnectionWebUiCallbacks $callbacks;
    public final ConnectionWebUiState $state;

    /**
     * The trailing int is dropped, so the original call's flags play no part in any later invoke.
     */
    public WebUiPanelLambda(ConnectionWebUiState connectionWebUiState, ConnectionWebUiActions connectionWebUiActions, ConnectionWebUiCallbacks connectionWebUiCallbacks, int i) {
        this.$state = connectionWebUiState;
        this.$actions = connectionWebUiActions;
        this.$callbacks = connectionWebUiCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer; null or any other type throws on the
        // next line before the content is composed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from updateChangedFlags(1); the incoming changed value is only
        // type-checked.
        ConnectionWebUiScreenKt.ConnectionWebUiContent(this.$state, this.$actions, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
