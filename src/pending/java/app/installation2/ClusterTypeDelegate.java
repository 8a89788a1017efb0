/*
 * Adapts a cluster type source to the repository interface by passing the flow read and both
 * suspending writes straight to the source given at construction; no state is kept here.
 */
package app.installation2;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import clustertype.ClusterTypeSource;
import app.device.repository.ClusterTypeRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Forwards cluster type storage to a cluster type source.
 */
public final class ClusterTypeDelegate implements ClusterTypeRepository {
    public ClusterTypeDelegate(ClusterTypeSource clusterTypeSource) {
        this.delegate = clusterTypeSource;
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        Object result = delegate.clear(continuation);
        // The suspension marker must go back unchanged so the caller's coroutine suspends; any
        // other result means the source finished, and that result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<ClusterType> clusterTypeFlow() {
        return delegate.clusterTypeFlow();
    }

    @Override
    public final Object setClusterType(ClusterType clusterType, Continuation<? super Unit> continuation) {
        Object result = delegate.setClusterType(clusterType, continuation);
        // Same suspension handling as clear: the marker is passed through and completion is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final ClusterTypeSource delegate;
}
