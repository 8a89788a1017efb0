/*
 * Wraps a single FeatureRepository in a public final field and adds no behaviour.
 */
package app.source;

import app.device.repository.FeatureRepository;

public final class SourceWrapper {
	public final FeatureRepository source;

	public SourceWrapper(FeatureRepository source) {
		this.source = source;
	}
}
