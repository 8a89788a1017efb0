/*
 * Storage contract for a PortalSystemConfiguration: suspend-style clear and save, each taking a
 * Continuation, and a Flow that streams the stored configuration.
 */
package app.device.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.portal.PortalSystemConfiguration;
import kotlinx.coroutines.flow.Flow;

public interface FeatureRepository {
    Object clear(Continuation<? super Unit> continuation);
    Object save(PortalSystemConfiguration portalSystemConfiguration, Continuation<? super Unit> continuation);
    Flow<PortalSystemConfiguration> configuration();
}
