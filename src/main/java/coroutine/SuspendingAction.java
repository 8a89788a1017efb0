/*
 * Wraps a reset repository so that a reset can be run as a suspending call that completes with
 * Unit.
 */
package coroutine;

import app.domain.reset.ResetRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingAction {
    public final ResetRepository action;

    public SuspendingAction(ResetRepository resetRepository) {
        this.action = resetRepository;
    }

    public Object run(Continuation<? super Unit> $completion) {
        Object result = action.reset($completion);
        // When reset suspends, the suspension marker is passed up so the caller also suspends;
        // otherwise whatever reset returned is replaced by Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
