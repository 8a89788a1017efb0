package app.repository.powerfactor;

import app.apierror.Resource;
import app.device2.GarvaVoRequestType.ComponentId;
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData;
import app.flow.Flow;

import de.telnevio.apps.android.universe.repository.gms.reactivepower.power_factor_constant_mode.v2.TorriLorFactorConstantModeRepositoryV2Impl$setTorriLorFactorConstantModeData$$inlined$map$1;

import org.jetbrains.annotations.NotNull;

/**
 * Source of power-factor constant-mode data; the setter takes the component the data is written
 * to.
 */
public interface PowerFactorConstantModeRepository {
    /**
     * Emits Resource-wrapped data, so consumers see loading and error states as well as values.
     */
    @NotNull
    Flow<Resource<TorriLorFactorConstantModeData>> observe();

    @NotNull
    TorriLorFactorConstantModeRepositoryV2Impl$setTorriLorFactorConstantModeData$$inlined$map$1 setPowerFactorConstantModeData(
        @NotNull final TorriLorFactorConstantModeData torriLorFactorConstantModeData,
        @NotNull final ComponentId componentId
    );
}
