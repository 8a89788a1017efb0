/*
 * A composable body that draws the overview status for a captured UI state by calling
 * DeviceManagerOverviewScreenKt.OverviewStatus. The constructor's int argument is not stored.
 */
package app.devicemanager.overview;

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;

import devicemanager.DeviceManagerOverviewUiState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewTopBarLambda implements Function2 {
    public final DeviceManagerOverviewUiState $state;

    public OverviewTopBarLambda(DeviceManagerOverviewUiState deviceManagerOverviewUiState, int i) {
        this.$state = deviceManagerOverviewUiState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The incoming flags are unboxed but do not affect this call. OverviewStatus always gets
        // updateChangedFlags(1).
        DeviceManagerOverviewScreenKt.OverviewStatus($state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
