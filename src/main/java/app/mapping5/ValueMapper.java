/*
 * Turns a component id into an untyped Flow for the caller to collect.
 */
package app.mapping5;

import kotlinx.coroutines.flow.Flow;

import app.device2.GarvaVoRequestType;

public interface ValueMapper {
    Flow map(GarvaVoRequestType.ComponentId componentId);
}
