/*
 * Holds one GmsCoreRepository in a public final field, set at construction.
 */
package holder;

import gms.GmsCoreRepository;

public final class GmsCoreWriter {

	public final GmsCoreRepository repository;

	public GmsCoreWriter(GmsCoreRepository repository) {
		this.repository = repository;
	}
}
