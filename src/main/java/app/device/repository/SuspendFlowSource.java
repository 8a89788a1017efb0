/*
 * Contract exposing a single untyped Flow through one observe method.
 */
package app.device.repository;

import kotlinx.coroutines.flow.Flow;

public interface SuspendFlowSource {
    Flow observe();
}
