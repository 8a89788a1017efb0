/*
 * Compose restart lambda for the connection body: on recomposition the runtime invokes it with a
 * Composer and an int, and it calls access$DataContent with the body state and listener held since
 * construction, while the changed value given to the constructor is dropped.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for the body content, passing body state and listener to DataContent.
 */
public final class ConnectionBodyComposable implements Function2{
    public final ConnectionBodyState bodyState;
    public final BrareDexCallbacks listener;

    public ConnectionBodyComposable(ConnectionBodyState connectionBodyState, BrareDexCallbacks brareDexCallbacks, int changed) {
        this.bodyState = connectionBodyState;
        this.listener = brareDexCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags rebuilt from 1 on each restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Only the held fields and the fresh Composer reach DataContent; the incoming int is
        // unused, so each restart passes the same flags whatever the runtime supplied.
        UniverseBrareDexScreenKt.access$DataContent(this.bodyState, this.listener, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
