/*
 * Contract for anything that exposes two untyped flows, a primary and a secondary.
 */
package app.flows;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow primaryFlow();
    Flow secondaryFlow();
}
