/*
 * execute returns a cold flow whose body is the generated execute block, built with this use case
 * so it can reach the repository. Nothing is fetched until the flow is collected, and each
 * collection runs the block again.
 */
package de.telnevio.domain.device_installation_universe.interactor.widget;

import kotlinx.coroutines.flow.Flow;

import livepower.LivePowerRepository;

public final class GetLivePowerWidgetUseCase {
    public final LivePowerRepository repository;

    public GetLivePowerWidgetUseCase(LivePowerRepository repository) {
        this.repository = repository;
    }

    public final Flow execute() {
        GetLivePowerWidgetUseCase$execute$1 getPresentPower = new GetLivePowerWidgetUseCase$execute$1(this, null);
        return kotlinx.coroutines.flow.FlowKt.flow(getPresentPower);
    }

}
