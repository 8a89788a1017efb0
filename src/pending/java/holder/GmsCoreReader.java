/*
 * Holds one GmsCoreRepository in a public final field, set at construction.
 */
package holder;

import gms.GmsCoreRepository;

public final class GmsCoreReader {

	public final GmsCoreRepository repository;

	public GmsCoreReader(GmsCoreRepository repository) {
		this.repository = repository;
	}
}
