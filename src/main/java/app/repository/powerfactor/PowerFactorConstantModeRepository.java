/*
 * Contract for reading and writing constant-mode power factor data; both operations report through
 * flows of Resource.
 */
package app.repository.powerfactor;

import app.apierror.Resource;
import app.device2.GarvaVoRequestType.ComponentId;
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface PowerFactorConstantModeRepository {
    @NotNull
    Flow<Resource<TorriLorFactorConstantModeData>> observe();

    /**
     * Writes the data for one component; the Unit payload means nothing comes back beyond the
     * Resource state.
     */
    @NotNull
    Flow<Resource<Unit>> setPowerFactorConstantModeData(
        @NotNull final TorriLorFactorConstantModeData torriLorFactorConstantModeData,
        @NotNull final ComponentId componentId
    );
}
