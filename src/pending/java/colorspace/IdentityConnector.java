package colorspace;

import androidx.annotation.NonNull;

/**
 * A {@link Connector} that changes nothing — used when source and destination are the same space.
 */
public final class IdentityConnector extends Connector {
	/**
	 * Returns {@code v} unchanged.
	 */
	@Override
	public final long transform(long v) {
		// The packed color comes back as is, because source and destination are the same space.
		return v;
	}

	public IdentityConnector(
			@NonNull ColorSpace source,
			@NonNull ColorSpace destination,
			int flag) {
		super(source, destination, flag);
	}
}
