/*
 * Wraps one call to DeviceManagerOverviewScreen as a two-argument Compose function: it keeps the
 * state, callbacks and actions given at construction and passes them, with the composer, on each
 * invocation.
 */
package app.devicemanager.overview;

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewActions;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.OverviewFragmentCallbacks;

import devicemanager.DeviceManagerOverviewUiState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content that draws the overview screen from the captured state, callbacks and actions.
 * It is called with the composer and a changed-flags value.
 */
public final class OverviewContentLambda implements Function2 {
    public final DeviceManagerOverviewUiState state;
    /**
     * Holds the DeviceManagerOverviewActions object, which goes to the screen as its third
     * argument.
     */
    public final DeviceManagerOverviewActions overviewState;
    public final OverviewFragmentCallbacks callbacks;

    /**
     * The trailing int is not stored.
     */
    public OverviewContentLambda(DeviceManagerOverviewUiState deviceManagerOverviewUiState, OverviewFragmentCallbacks callbacks, DeviceManagerOverviewActions deviceManagerOverviewActions, int i) {
        // The constructor takes callbacks before actions, the same order the screen call uses.
        this.state = deviceManagerOverviewUiState;
        this.callbacks = callbacks;
        this.overviewState = deviceManagerOverviewActions;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is only cast to Number, which throws for any other type; its value
        // is not used.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The incoming flags are not forwarded; the screen always receives updateChangedFlags(1).
        DeviceManagerOverviewScreenKt.DeviceManagerOverviewScreen(this.state, this.callbacks, this.overviewState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
