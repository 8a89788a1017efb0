/*
 * Exposes the devices supported for commissioning as a SuspendFlow whose body gets this repository
 * and, through it, the api dependency when the flow is collected.
 */
package de.telnevio.data.remoteconfig.repository;

import flow.SuspendFlow;

import app.universe.state2.UniverseStateSource;
import app.screen.ScreenDependencies;

public final class CommissioningSupportRepositoryImpl implements UniverseStateSource {
    public final ScreenDependencies api;

    public CommissioningSupportRepositoryImpl(ScreenDependencies api) {
        this.api = api;
    }

    @Override 
    public final SuspendFlow getSupportedDevicesForCommissioning() {
        return new SuspendFlow(new SupportedDevicesForCommissioningFlowBody(this, null));
    }
}
