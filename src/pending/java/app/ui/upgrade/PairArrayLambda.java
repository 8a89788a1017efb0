package app.ui.upgrade;

import flow.Flow;

import app.apierror.Resource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.device2.GarvaVoRequestType.ComponentId;

/**
 * Creates the result array for combining flows; it has one slot per flow and every slot starts as
 * null.
 */
public final class PairArrayLambda  implements Function0<Pair<? extends ComponentId, ? extends Resource<? extends Unit>>[]> {
    public final Flow[] segments;
    public PairArrayLambda(Flow[] segments) {
        this.segments=segments;
    }
    @Override
    public final Pair<? extends ComponentId, ? extends Resource<? extends Unit>>[] invoke() {
        // With no flows the array has length zero.
        return new Pair[this.segments.length];
    }
}
