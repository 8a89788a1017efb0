package app.universe.state2;

import flow.SuspendFlow;

/**
 * Exposes the current universe state as a suspendable flow.
 */
public interface UniverseStateSource {
    SuspendFlow currentState();
}
