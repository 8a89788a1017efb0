/*
 * Converts a GmsGarvaVoMode into the string value of its matching ApiGmsGarvaVoModeV2 constant,
 * for use wherever a (GmsGarvaVoMode) -> String function is expected.
 */
package gms.activepower.mapping

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model.ApiGmsGarvaVoModeV2

class FallbackModeMapper : (GmsGarvaVoMode) -> String {
    /**
     * The when has no else branch, so each new mode needs its own case here.
     */
    override fun invoke(value: GmsGarvaVoMode) =
        when (value) {
            GmsGarvaVoMode.SETPOINT ->
                ApiGmsGarvaVoModeV2.UsStp

            GmsGarvaVoMode.LOWER_BOUND ->
                ApiGmsGarvaVoModeV2.UsFlb
        }.value
}
