/*
 * Repository contract for the installation location and system name. Flows report whether a
 * location is configured and valid, the system name, and the location itself. Clearing and setting
 * the location take a Continuation and return Object, which is the Java form of Kotlin suspending
 * calls. The caller must invoke them from a coroutine.
 */
package app.preferences;

import app.portal.PortalSystemConfiguration;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemnamelocation.PortalSystemNameLocationDataSourceImpl$observeInstallationLocation$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InstallationLocationRepository {

    Flow<Boolean> observeIsConfigured();

    Flow<String> observeSystemName();

    /**
     * Returns the concrete mapped flow type of the portal data source rather than a plain Flow.
     */
    PortalSystemNameLocationDataSourceImpl$observeInstallationLocation$$inlined$map$1 observeLocation();

    Flow<Boolean> observeIsValid();

    Object clearInstallationLocation(Continuation<? super Unit> continuation);

    Object setInstallationLocation(PortalSystemConfiguration portalSystemConfiguration, Continuation<? super Unit> continuation);
}
