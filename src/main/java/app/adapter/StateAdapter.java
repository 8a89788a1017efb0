/*
 * Implements StateObserver by delegating observeState to ScreenDependencies.fetchAndActivate, so
 * the returned Flow of Resource<Unit> is whatever that source produces and nothing is held here.
 */
package app.adapter;

import app.apierror.Resource;
import app.device.repository.StateObserver;
import app.screen.ScreenDependencies;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class StateAdapter implements StateObserver {
    public final ScreenDependencies source;

    public StateAdapter(ScreenDependencies source) {
        this.source = source;
    }

    @Override
    public final Flow<Resource<Unit>> observeState() {
        return this.source.fetchAndActivate();
    }
}
