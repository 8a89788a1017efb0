package app.repository.gms;

import app.apierror.Resource;
import app.gmscore.GmsCoreOptions;
import app.gmscore.config.GmsCoreConfigState;
import reactivepower.mode.ReactivePowerMode;

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl$setGmsCoreActivePowerMode$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl$setGmsCoreIsSmaCloudEnabled$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl$setGmsCoreLoopType$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl$setGmsCorePlantPowerRatingWatt_A2RoMQQ$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl$setGmsCoreReactivePowerMode$$inlined$map$1;

import flow.ops.Flow;

import kotlin.Unit;

/**
 * The setters return the concrete mapped flow types of the V1 implementation rather than plain
 * Flow.
 */
public interface GmsCoreRepository {
    Unit reset();

    Flow<Resource<GmsCoreConfigState>> observeActivePowerConfig(boolean isOffline);

    GmsCoreRepositoryV1Impl$setGmsCoreActivePowerMode$$inlined$map$1 setActivePowerMode(GmsCoreActivePowerMode mode, boolean isOffline);

    /**
     * Unlike the mode and cloud setters, the plant power rating takes no offline flag.
     */
    GmsCoreRepositoryV1Impl$setGmsCorePlantPowerRatingWatt_A2RoMQQ$$inlined$map$1 setPlantPowerRatingWatt(double plantPowerRatingWatt);

    Flow<Resource<GmsCoreOptions>> observeCloudEnabled(boolean isOffline);

    GmsCoreRepositoryV1Impl$setGmsCoreIsSmaCloudEnabled$$inlined$map$1 setCloudEnabled(boolean isCloudEnabled, boolean isOffline);

    GmsCoreRepositoryV1Impl$setGmsCoreReactivePowerMode$$inlined$map$1 setReactivePowerMode(ReactivePowerMode.ModeSetting setting);

    GmsCoreRepositoryV1Impl$setGmsCoreLoopType$$inlined$map$1 getLoopType();
}
