/*
 * Supplies selftest configuration as flows. getData starts a selftest for the current device
 * through the API data source. getEvents lazily builds one polling flow over this repository and
 * shares it among collectors in a scope on the default dispatcher.
 */
package de.telnevio.apps.android.universe.repository.selftest.v2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.CoroutineScope;

import app.apierror.Resource;
import app.domain.state.ScreenDataSource;
import app.selftest.model.SelftestConfiguration;

import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.SelftestApiDataSourceV2Impl;

import kotlinx.coroutines.flow.SharingStarted;

import app.device2.GarvaVoRequestType;

public final class SelftestRepositoryV2 implements ScreenDataSource {
    public final SelftestApiDataSourceV2Impl dataSource;
    public final CoroutineScope scope;
    private SharedFlow events;

    public SelftestRepositoryV2(SelftestApiDataSourceV2Impl selftestApiDataSourceV2Impl) {
        // shareIn runs the shared polling flow's upstream in this scope, so polling happens on the
        // default dispatcher.
        CoroutineScope contextScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.dataSource = selftestApiDataSourceV2Impl;
        this.scope = contextScope;
    }

    @Override
    public final Flow<Resource<SelftestConfiguration>> getData() {
        return this.dataSource.startSelftest(GarvaVoRequestType.ComponentId.CurrentDevice.INSTANCE);
    }

    @Override
    public final SharedFlow getEvents() {
        // Synchronized so that concurrent first callers create a single shared flow rather than
        // several, and later calls return the cached one.
        synchronized (this) {
            if (this.events == null) {
                // WhileSubscribed with zero stop delay halts polling as soon as the last collector
                // leaves and restarts it for the next one. Replay 0 gives new collectors only
                // values emitted after they subscribe.
                this.events = kotlinx.coroutines.flow.FlowKt.shareIn(PollSelftestConfigurationKt.pollSelftestConfiguration(this), this.scope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
            }
            return this.events;
        }
    }
}
