/*
 * Answers whether the current device can be commissioned by combining its model tag id with the
 * remote list of supported devices into one Resource<Boolean> flow.
 */
package de.telnevio.domain.device_installation_universe.interactor.commissioningsupport;

import app.universe.state2.UniverseStateSource;
import app.device.repository.CoreRepository;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;

public final class CheckCommissioningSupportedUseCase {
    public final CoreRepository repository;
    public final UniverseStateSource remoteConfigRepository;

    public CheckCommissioningSupportedUseCase(CoreRepository repository, UniverseStateSource universeStateRepository) {
        this.repository = repository;
        this.remoteConfigRepository = universeStateRepository;
    }

    public final Flow<Resource<Boolean>> execute() {
        // take(1) keeps only the first model tag id, so later changes to it are ignored. combine
        // emits once both sources have produced a value and again each time the supported list
        // emits.
        return kotlinx.coroutines.flow.FlowKt.combine(kotlinx.coroutines.flow.FlowKt.take(this.repository.observeModelTagId(), 1), this.remoteConfigRepository.getSupportedDevicesForCommissioning(), new CheckCommissioningSupportedTransform(3, null));
    }
}
