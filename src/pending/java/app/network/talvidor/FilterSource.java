package app.network.talvidor;

import flow.Flow;

import app.device2.GarvaVoRequestType;

/**
 * Each flow is scoped to one component id. Neither flow declares an element type.
 */
public interface FilterSource {
    Flow observeQuery(GarvaVoRequestType.ComponentId componentId);
    Flow observeCount(GarvaVoRequestType.ComponentId componentId);
}
