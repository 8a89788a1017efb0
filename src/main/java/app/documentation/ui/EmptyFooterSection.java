package app.documentation.ui;

import androidx.annotation.NonNull;

/**
 * Stateless {@link Section} variant with a single shared instance.
 */
public final class EmptyFooterSection extends Section {

	/** Shared instance. */
	@NonNull
	public static final EmptyFooterSection INSTANCE = new EmptyFooterSection();
	
}
