/*
 * Wraps a preferences data source. refresh and saveConfiguration forward to it as suspend calls,
 * and observePortalSystemNameLocationConfig merges the stored system name, location name, country
 * and city into one flow.
 */
package de.telnevio.data.device_installation_universe.repository;

import app.portal.PortalSystemConfiguration;
import preferences.PreferencesDataSource;
import app.device.repository.FeatureRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2;
import kotlinx.coroutines.flow.FlowKt;

public final class PortalSystemNameLocationRepositoryImpl implements FeatureRepository {
    public final PreferencesDataSource dataSource;

    public PortalSystemNameLocationRepositoryImpl(PreferencesDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override 
    public final Object refresh(Continuation<? super Unit> continuation) {
        Object result = this.dataSource.refresh(continuation);
        // If the data source suspended, its marker is returned so this call suspends too.
        // Otherwise the call finishes with Unit and the data source's own result is dropped.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override 
    public final Object saveConfiguration(PortalSystemConfiguration portalSystemConfiguration, Continuation<? super Unit> continuation) {
        Object result = this.dataSource.saveConfiguration(portalSystemConfiguration, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override 
    public final FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2 observePortalSystemNameLocationConfig() {
        PreferencesDataSource preferencesDataSource = this.dataSource;
        // combine emits nothing until all four preference flows have emitted once. After that, a
        // change in any one re-runs the transform with the latest values of the other three.
        return FlowKt.combine(preferencesDataSource.observeSystemName(), preferencesDataSource.observeLocationName(), preferencesDataSource.observeCountry(), preferencesDataSource.observeCity(), new PortalSystemNameLocationRepositoryImpl$observePortalSystemNameLocationConfig$1(5, null));
    }
}
