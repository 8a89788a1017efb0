/*
 * Carries one FeatureRepository reference in a final field set at construction.
 */
package app.source;

import app.device.repository.FeatureRepository;

public final class SourceHolder {
	public final FeatureRepository source;

	public SourceHolder(FeatureRepository source) {
		this.source = source;
	}
}
