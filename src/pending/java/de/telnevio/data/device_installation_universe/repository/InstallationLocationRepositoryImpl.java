/*
 * Keeps the installation location in a state flow that starts as LocationNotSet. It changes either
 * through setLocation, with a country the user chose, or through updateLocation, which runs a flow
 * whose body gets the forced flag and this repository.
 */
package de.telnevio.data.device_installation_universe.repository;

import flow.StateFlows;
import flow.SuspendFlow;

import app.installation.InstallationLocationSource;
import app.location.callback.LocationProvider;
import repository.InstallationLocationRepository;
import app.apierror.Resource;

import de.telnevio.domain.extensions.TransformUntilResultKt;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class InstallationLocationRepositoryImpl implements InstallationLocationRepository {
    public final LocationProvider dataSource;
    public final MutableStateFlow locationState;

    public InstallationLocationRepositoryImpl(LocationProvider dataSource) {
        this.dataSource = dataSource;
        this.locationState = StateFlows.create(InstallationLocationSource.LocationNotSet.INSTANCE);
    }

    @Override 
    public final SuspendFlow updateLocation(boolean forced) {
        // Values from the body pass through an onEach step that holds this repository. They are
        // then mapped, consecutive repeats are dropped by distinctUntilChanged, and the result is
        // handed to transformUntilResult.
        return TransformUntilResultKt.transformUntilResult(FlowKt.distinctUntilChanged(new InstallationLocationRepositoryImpl$updateLocation$$inlined$map$1(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1((new SuspendFlow(new InstallationLocationRepositoryImpl$updateLocation$1(forced, this, null))), new InstallationLocationRepositoryImpl$updateLocation$2(this, null)))));
    }

    @Override 
    public final MutableStateFlow getLocationState() {
        return this.locationState;
    }

    @Override 
    public final Resource.Success setLocation(String countryCode, String countryName) {
        InstallationLocationSource.ByUser locationBySource = new InstallationLocationSource.ByUser(countryCode, countryName);
        // The location is written to the state flow before returning, so collectors of
        // getLocationState see it even if the returned Success is ignored.
        this.locationState.setValue(locationBySource);
        return new Resource.Success<>(locationBySource);
    }
}
