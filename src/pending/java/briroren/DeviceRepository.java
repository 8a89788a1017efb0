/*
 * Declares a repository over WelbeDex configuration. Read operations return flows of
 * Resource-wrapped state or options. Write operations return the concrete mapped-flow types
 * produced inside WelbeDexRepositoryV2Impl, so implementations are tied to that class. Callers
 * collect the returned flow to observe the outcome, and clear resets the repository.
 */
package briroren;

import app.apierror.Resource;

import app.energy2.BackupReserveSettings;
import app.energy2.WelbeDexConfiguration;
import app.energy2.WelbeDexDefaultProfileNames;

import energy.management.WelbeDexConfigurationState;

import welbedex.WelbeDexOptions;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setBackupReserve$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setBackupReserveIsEnabled$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setDefaultWelbeDexProfiles$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setWelbeDexConfigurationAutomatically$$inlined$map$1;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setWelbeDexConfigurationManually$$inlined$map$1;

import kotlin.Unit;

public interface DeviceRepository {

    /**
     * Emits the configuration state wrapped in Resource; the boolean is passed straight through to
     * the implementation.
     */
    Flow<Resource<WelbeDexConfigurationState>> observeDevices(boolean ignoreCache);

    Flow<Resource<WelbeDexOptions>> observeProfiles(boolean ignoreRegistration);

    /**
     * Automatic and manual setting take the same configuration type and differ only in the
     * returned flow type.
     */
    WelbeDexRepositoryV2Impl$setWelbeDexConfigurationAutomatically$$inlined$map$1 setWelbeDexConfigurationAutomaticallyFlow(WelbeDexConfiguration config);

    WelbeDexRepositoryV2Impl$setWelbeDexConfigurationManually$$inlined$map$1 setWelbeDexConfigurationManuallyFlow(WelbeDexConfiguration config);

    WelbeDexRepositoryV2Impl$setDefaultWelbeDexProfiles$$inlined$map$1 setDefaultWelbeDexProfilesFlow(WelbeDexDefaultProfileNames config);

    WelbeDexRepositoryV2Impl$setBackupReserve$$inlined$map$1 setBackupReserveFlow(BackupReserveSettings config);

    /**
     * Unlike the other setters this takes no argument and only exposes enable-state updates.
     */
    WelbeDexRepositoryV2Impl$setBackupReserveIsEnabled$$inlined$map$1 backupReserveIsEnabledUpdates();

    Unit clear();
}
