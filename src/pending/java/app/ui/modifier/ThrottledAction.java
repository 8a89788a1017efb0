/*
 * Runs the wrapped action only after five invocations in quick succession, each no more than 500
 * ms after the previous one. The timer and counter objects hold the streak between invocations.
 * They can be shared with other code.
 */
package app.ui.modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.slots.ThrottleCounter;
import runtime.slots.ThrottleTimer;

public final class ThrottledAction implements Function0 {
    public final Function0 action;
    public final ThrottleTimer timer;
    public final ThrottleCounter counter;

    public ThrottledAction(Function0 function0, ThrottleTimer throttleTimer, ThrottleCounter throttleCounter) {
        this.action = function0;
        this.timer = throttleTimer;
        this.counter = throttleCounter;
    }

    @Override
    public Object invoke() {
        Function0 function0 = this.action;
        ThrottleTimer throttleTimer = this.timer;
        ThrottleCounter throttleCounter = this.counter;
        long currentTimeMillis = System.currentTimeMillis();
        // A gap of more than 500 ms restarts the count at 1. For example, calls at t, t+300 and
        // t+900 after a long pause give counts 1, 2 and then 1.
        if (currentTimeMillis > throttleTimer.lastTimeMillis() + 500) {
            throttleCounter.setCount(1);
        } else {
            throttleCounter.setCount(throttleCounter.getCount() + 1);
        }
        // The time is stored on every call, so the window measures the gap between consecutive
        // calls, not the time since the first call.
        throttleTimer.setLastTimeMillis(currentTimeMillis);
        if (throttleCounter.getCount() >= 5) {
            // The count is reset before running, so the next call starts a fresh streak at 1
            // whether or not it arrives within 500 ms.
            throttleCounter.setCount(0);
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
