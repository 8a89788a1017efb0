package app.mapping5;

import flows.Flow;

import request.ActivePowerFallbackRequestType;

/**
 * Maps one component id to a flow of values.
 */
public interface ValueMapper {
    Flow map(ActivePowerFallbackRequestType.ComponentId componentId);
}
