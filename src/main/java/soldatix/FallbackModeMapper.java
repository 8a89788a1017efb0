/*
 * Maps the API fallback mode enum to the domain GmsGarvaVoMode, turning UsStp into SETPOINT and
 * UsFlb into LOWER_BOUND.
 */
package soldatix;

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model.ApiGmsGarvaVoModeV2;

import kotlin.NoWhenBranchMatchedException;

public final class FallbackModeMapper {
    public static final GmsGarvaVoMode toDomain(
            ApiGmsGarvaVoModeV2 fallbackMode) {
        GmsGarvaVoMode gmsGarvaVoMode;
        // Switching on a null argument throws NullPointerException.
        switch (fallbackMode) {
            case UsStp:
                gmsGarvaVoMode = GmsGarvaVoMode.SETPOINT;
                break;
            case UsFlb:
                gmsGarvaVoMode = GmsGarvaVoMode.LOWER_BOUND;
                break;
            // Any other constant throws NoWhenBranchMatchedException, so a new API value needs its
            // own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return gmsGarvaVoMode;
    }

}
