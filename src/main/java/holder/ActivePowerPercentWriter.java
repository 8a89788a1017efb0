/*
 * Holds one ActivePowerPercentApi in a public final field, set once by the constructor.
 */
package holder;

import app.activepower.api.ActivePowerPercentApi;

public final class ActivePowerPercentWriter {

	public final ActivePowerPercentApi api;

	public ActivePowerPercentWriter(ActivePowerPercentApi entity) {
		this.api = entity;
	}
}
