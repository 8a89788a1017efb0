/*
 * Holds one GmsCoreRepository in a public final field, set at construction.
 */
package holder;

import gms.GmsCoreRepository;

public final class GmsCoreObserver {

	public final GmsCoreRepository repository;

	public GmsCoreObserver(GmsCoreRepository repository) {
		this.repository = repository;
	}
}
