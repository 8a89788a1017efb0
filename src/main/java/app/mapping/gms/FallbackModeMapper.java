/*
 * Translates the version-3 API fallback mode into the domain mode: UsStp becomes SETPOINT and
 * UsFlb becomes LOWER_BOUND.
 */
package app.mapping.gms;

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.model.ApiGmsGarvaVoModeV3;

import kotlin.NoWhenBranchMatchedException;

public final class FallbackModeMapper {
    public static final GmsGarvaVoMode mapFallbackMode(ApiGmsGarvaVoModeV3 apiMode) {
        switch (apiMode) {
            case UsStp:
                return GmsGarvaVoMode.SETPOINT;
            case UsFlb:
                return GmsGarvaVoMode.LOWER_BOUND;
            // Any other constant throws NoWhenBranchMatchedException instead of returning a value;
            // a null argument already throws NullPointerException at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
