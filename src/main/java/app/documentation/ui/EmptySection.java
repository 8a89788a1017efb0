package app.documentation.ui;

import androidx.annotation.NonNull;

/**
 * Stateless {@link Section} variant with a single shared instance.
 */
public final class EmptySection extends Section {

	/** Shared instance. */
	@NonNull
	public static final EmptySection INSTANCE = new EmptySection();
	
}
