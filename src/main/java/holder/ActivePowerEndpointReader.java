/*
 * Holds one ActivePowerEndpoint in a public final field, set once by the constructor.
 */
package holder;

import endpoint.power.ActivePowerEndpoint;

public final class ActivePowerEndpointReader {

	public final ActivePowerEndpoint api;

	public ActivePowerEndpointReader(ActivePowerEndpoint api) {
		this.api = api;
	}
}
