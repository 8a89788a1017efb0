package app.provider;

import kotlinx.coroutines.flow.Flow;

import fallback.ActivePowerFallbackRequestType;

/**
 * Creates a flow for one component id.
 */
public interface ProviderFactory {

  Flow createFlow(ActivePowerFallbackRequestType.ComponentId componentId);
}
