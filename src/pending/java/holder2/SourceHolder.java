/*
 * Wraps a GmsCoreRepository in a single public final field.
 */
package holder2;

import repository.GmsCoreRepository;

public final class SourceHolder {
    public final GmsCoreRepository source;

    public SourceHolder(GmsCoreRepository source) {
        this.source = source;
    }
}
