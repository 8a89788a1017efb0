/*
 * Exposes firmware update URLs as a SuspendFlow whose body gets this repository, so it can reach
 * the api dependency once the flow is collected.
 */
package de.telnevio.data.remoteconfig.repository;

import flow.SuspendFlow;

import app.device.repository.DeviceApi;
import app.screen.ScreenDependencies;

public final class FirmwareUpdateUrlsRepositoryImpl implements DeviceApi {
    public final ScreenDependencies api;

    public FirmwareUpdateUrlsRepositoryImpl(ScreenDependencies api) {
        this.api = api;
    }

    @Override 
    public final SuspendFlow getFirmwareUrls() {
        return new SuspendFlow(new FirmwareUpdateUrlsFlowBody(this, null));
    }
}
