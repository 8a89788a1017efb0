package app.documentation.ui;

import androidx.annotation.NonNull;

/**
 * Stateless {@link Destination} variant with a single shared instance.
 */
public final class OtherDestination extends Destination {

	/** Shared instance. */
	@NonNull
	public static final OtherDestination INSTANCE = new OtherDestination();
	
}
