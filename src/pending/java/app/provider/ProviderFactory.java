package app.provider;

import Hm.c_2;

import fallback.ActivePowerFallbackRequestType;

/**
 * Creates a flow for one component id.
 */
public interface ProviderFactory {

  c_2 createFlow(ActivePowerFallbackRequestType.ComponentId componentId);
}
