package app.results;

import de.telnevio.domain.device_installation_universe.interactor.time.ObserveSystemTimeValidUseCase$execute$$inlined$map$1;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionSystemTimeValidCheckStateFactory$systemTimeValidRefreshable$lambda$1$$inlined$filter$1;

import device.DeviceConfigHandler;

import kotlin.jvm.functions.Function0;

import stream.DataStream;

/**
 * Supplies a fresh system time valid flow each time it is invoked.
 */
public final class SystemTimeValidSupplier implements Function0 {

    public final DeviceConfigHandler dependencies;

    public SystemTimeValidSupplier(DeviceConfigHandler dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Maps the observed source to the validity state and filters the result.
     */
    @Override
    public final Object invoke() {
        // Each call builds a new chain over a fresh observe() call.
        DataStream flow = this.dependencies.repository.observe();
        ObserveSystemTimeValidUseCase$execute$$inlined$map$1 mapped = new ObserveSystemTimeValidUseCase$execute$$inlined$map$1(flow);
        // The filter wraps the mapped stream, so mapping always runs before filtering.
        return new ConnectionSystemTimeValidCheckStateFactory$systemTimeValidRefreshable$lambda$1$$inlined$filter$1(mapped);
    }
}
