/*
 * Holds one ActivePowerEndpoint in a public final field, set once by the constructor.
 */
package holder;

import endpoint.power.ActivePowerEndpoint;

public final class ActivePowerEndpointWriter {

	public final ActivePowerEndpoint api;

	public ActivePowerEndpointWriter(ActivePowerEndpoint api) {
		this.api = api;
	}
}
