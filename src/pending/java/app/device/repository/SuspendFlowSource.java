package app.device.repository;

import streams.SuspendFlow;

/**
 * Exposes a single observable SuspendFlow.
 */
public interface SuspendFlowSource {
    SuspendFlow observe();
}
