package de.telnevio.domain.device_installation_universe.interactor.widget;

import Hm.u_2;

import livepower.LivePowerRepository;

public final class GetLivePowerWidgetUseCase {
    public final LivePowerRepository repository;

    public GetLivePowerWidgetUseCase(LivePowerRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a cold flow; the present power is read again each time the flow is collected, not
     * once here.
     */
    public final u_2 execute() {
        GetLivePowerWidgetUseCase$execute$1 getPresentPower = new GetLivePowerWidgetUseCase$execute$1(this, null);
        return new u_2<>(getPresentPower);
    }

}
