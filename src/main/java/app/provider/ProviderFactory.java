/*
 * Creates a Flow for a given component id; the Flow's element type is left raw.
 */
package app.provider;

import kotlinx.coroutines.flow.Flow;

import app.device2.GarvaVoRequestType;

public interface ProviderFactory {

  Flow createFlow(GarvaVoRequestType.ComponentId componentId);
}
