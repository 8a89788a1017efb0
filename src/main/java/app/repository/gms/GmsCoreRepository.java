/*
 * Repository contract for reading and changing core configuration, where every read and write is
 * returned as a Flow of Resource values. Each of the two observers takes a refresh flag. The
 * setters emit Resource<Unit>, so their results carry only status and no data. reset takes no
 * arguments and returns nothing.
 */
package app.repository.gms;

import app.apierror.Resource;
import app.gmscore.GmsCoreOptions;
import app.gmscore.GmsCoreConfigState;
import reactivepower.mode.ReactivePowerMode;

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface GmsCoreRepository {
    void reset();

    Flow<Resource<GmsCoreConfigState>> observeConfigStates(boolean refresh);

    Flow<Resource<Unit>> setGmsCoreActivePowerMode(GmsCoreActivePowerMode mode, boolean isConstantWattModeEnabled);

    Flow<Resource<Unit>> setGmsCorePlantPowerRatingWatt(double plantPowerRatingWatt);

    Flow<Resource<GmsCoreOptions>> observeOptionsStates(boolean refresh);

    /**
     * The cloud flag is always sent together with the cloud control setting flag.
     */
    Flow<Resource<Unit>> setGmsCoreIsSmaCloudEnabled(boolean isSmaCloudEnabled, boolean isCloudControlSettingEnabled);

    Flow<Resource<Unit>> setGmsCoreReactivePowerMode(ReactivePowerMode.ModeSetting mode);

    Flow<Resource<Unit>> setGmsCoreLoopType();
}
