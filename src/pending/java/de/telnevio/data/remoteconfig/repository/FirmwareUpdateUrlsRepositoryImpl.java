package de.telnevio.data.remoteconfig.repository;

import flow.SuspendFlow;

import repository.FirmwareUpdateUrlsRepository;
import app.screen.ScreenDependencies;

public final class FirmwareUpdateUrlsRepositoryImpl implements FirmwareUpdateUrlsRepository {
    public final ScreenDependencies api;

    public FirmwareUpdateUrlsRepositoryImpl(ScreenDependencies api) {
        this.api = api;
    }

    @Override 
    public final SuspendFlow getFirmwareUpdateUrls() {
        // Lazy: the URLs are requested through the api each time the returned flow is collected.
        return new SuspendFlow(new FirmwareUpdateUrlsRepositoryImpl$getFirmwareUpdateUrls$1(this, null));
    }
}
