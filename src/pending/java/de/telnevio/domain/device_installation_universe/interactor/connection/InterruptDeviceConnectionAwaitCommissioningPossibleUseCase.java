package de.telnevio.domain.device_installation_universe.interactor.connection;

import flow.SuspendFlow;

import monitor.ConnectionMonitor;
import app.device.repository.ConnectionManager;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt;

public final class InterruptDeviceConnectionAwaitCommissioningPossibleUseCase {
    public final long retryDelay;
    public final ConnectionMonitor monitor;
    public final ConnectionManager repository;
    public final long timeout;

    public InterruptDeviceConnectionAwaitCommissioningPossibleUseCase(ConnectionManager repository, ConnectionMonitor monitor) {
        Duration.Companion companion = Duration.Companion;
        // The overall wait is capped at 20 s. With a 2 s retry delay, that gives room for about
        // ten attempts.
        long timeout = DurationKt.toDuration(20, DurationUnit.SECONDS);
        long retryDelay = DurationKt.toDuration(2, DurationUnit.SECONDS);
        this.repository = repository;
        this.monitor = monitor;
        this.timeout = timeout;
        this.retryDelay = retryDelay;
    }

    public final SuspendFlow execute() {
        // Errors from the waiting flow are caught and turned into an emission instead of failing
        // the collector. The outer operator then handles the final outcome.
        return FlowKt.w(new FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1(new SuspendFlow(new InterruptDeviceConnectionAwaitCommissioningPossibleUseCase$execute$1(this, null)), new InterruptDeviceConnectionAwaitCommissioningPossibleUseCase$execute$2(3, null)), new InterruptDeviceConnectionAwaitCommissioningPossibleUseCase$execute$3(3, null));
    }
}
