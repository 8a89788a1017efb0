package api.localadmin2;

import devices.GarvaVoRequestType.ComponentId;

import flow.Flow;

/**
 * Creates a flow for the given component id.
 */
public interface FlowFactory {
    Flow createFlow(ComponentId componentId);
}
