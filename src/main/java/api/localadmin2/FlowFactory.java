/*
 * Declares a factory that produces a Flow for a given ComponentId.
 */
package api.localadmin2;

import app.device2.GarvaVoRequestType.ComponentId;

import kotlinx.coroutines.flow.Flow;

public interface FlowFactory {
    Flow createFlow(ComponentId componentId);
}
