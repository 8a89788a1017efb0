package app.calnodor;

import flow.StateFlow;

import de.telnevio.apps.android.universe.repository.battery.v2.BatteryRepositoryV2Impl$getBattery$$inlined$map$1;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

/**
 * Read access to battery data as flows.
 */
public interface BatteryRepositoryActions {
    BatteryRepositoryV2Impl$getBattery$$inlined$map$1 getBatteryFlow(String key);

    FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 getStartFlow();

    /**
     * Returns a state flow for one battery, keyed by its id.
     */
    StateFlow getBatteryByKey(String batteryId);

    StateFlow getDefaultBattery();
}
