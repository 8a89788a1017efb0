/*
 * Storage contract for a single ClusterType: suspend-style clear and save, each taking a
 * Continuation, plus a Flow that streams the stored value.
 */
package app.device.repository;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClusterTypeRepository {
    Object clear(Continuation<? super Unit> continuation);
    Flow<ClusterType> clusterTypeFlow();
    Object saveClusterType(ClusterType clusterType, Continuation<? super Unit> continuation);
}
