package app.results;

import de.telnevio.domain.device_installation_universe.interactor.firmwaresupport.CheckFirmwareSupportUseCase$execute$$inlined$flatMapLatest$1;

import interactor.ConnectionCheckInteractor;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Supplies a fresh firmware support flow each time it is invoked.
 */
public final class CheckFirmwareSupportSupplier implements Function0 {

    /**
     * Each observed emission cancels the firmware check started for the previous one, so only the
     * latest source value produces results.
     */
    public final ConnectionCheckInteractor useCase;

    public CheckFirmwareSupportSupplier(ConnectionCheckInteractor useCase) {
        this.useCase = useCase;
    }

    /**
     * Switches to the latest firmware support check whenever the observed source emits.
     */
    @Override
    public final Object invoke() {
        // A new flow chain is built on every call rather than shared.
        return FlowKt.distinctUntilChanged(FlowKt.transformLatest(this.useCase.repository.observe(), new CheckFirmwareSupportUseCase$execute$$inlined$flatMapLatest$1(null, this.useCase)));
    }
}
