package app.documentation.ui;

import androidx.annotation.NonNull;

/**
 * Stateless {@link Destination} variant with a single shared instance.
 */
public final class HomeDestination extends Destination {

	/** Shared instance. */
	@NonNull
	public static final HomeDestination INSTANCE = new HomeDestination();
	
}
