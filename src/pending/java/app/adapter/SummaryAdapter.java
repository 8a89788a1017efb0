/*
 * Adapts ScreenDependencies to DeviceRepositoryPort: getSummary returns source.getConfig() as its
 * result directly, and the continuation argument is not used.
 */
package app.adapter;

import app.device.repository.DeviceRepositoryPort;
import app.firmware.exclusions.FirmwareExclusions;
import app.screen.ScreenDependencies;

import kotlin.coroutines.Continuation;

public final class SummaryAdapter implements DeviceRepositoryPort {
    public final ScreenDependencies source;

    public SummaryAdapter(ScreenDependencies source) {
        this.source = source;
    }

    @Override
    public final Object getSummary(Continuation<? super FirmwareExclusions> continuation) {
        return this.source.getConfig();
    }
}
