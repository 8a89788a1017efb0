/*
 * Builds the refresh flow that writes the phone's time to the device. Each call launches a
 * separate coroutine in the factory's scope, reads the local wall clock once, and asks the
 * set-system-time use case for a flow of outcomes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory;

import coroutines.CoroutineLauncher;

import flows.DataFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import results.Outcome;

public final class SystemTimeRefreshFlowProvider implements Function0 {
    public final SystemTimeStatusStateFactory factory;

    public SystemTimeRefreshFlowProvider(SystemTimeStatusStateFactory systemTimeStatusStateFactory) {
        this.factory = systemTimeStatusStateFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SystemTimeStatusStateFactory systemTimeStatusStateFactory = this.factory;
        CoroutineLauncher.launch(systemTimeStatusStateFactory.scope, null, new SystemTimeStatusStateFactory$setSystemTimeRefreshable$1$1(systemTimeStatusStateFactory, null), 3);
        // The timestamp is taken once per call, so all results of this call refer to the same
        // millis value.
        long currentTimeMillis = System.currentTimeMillis();
        DataFlow<Outcome<Unit>> setTimeFlow = systemTimeStatusStateFactory.systemTimeUseCases.setSystemTime.execute(currentTimeMillis);
        SystemTimeStatusStateFactory$setSystemTimeRefreshable$1$2 action = new SystemTimeStatusStateFactory$setSystemTimeRefreshable$1$2(systemTimeStatusStateFactory, null);
        // Wraps the use-case flow so the factory's action runs on each emitted Outcome before it
        // is passed downstream.
        return new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(setTimeFlow, action);
    }
}
