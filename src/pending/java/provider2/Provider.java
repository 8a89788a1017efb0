/*
 * Declares a single method that builds and returns an ActivePowerMethodContent.
 */
package provider2;

import androidx.annotation.NonNull;

import app.serialization.descriptor.ActivePowerMethodContent;

public interface Provider<T> {
	
	@NonNull
	public ActivePowerMethodContent createScreen();
	
}
