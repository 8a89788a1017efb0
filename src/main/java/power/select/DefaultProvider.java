/*
 * Holder subclass whose constructor always passes null as the held value.
 */
package power.select;

import common.Holder;

public final class DefaultProvider extends Holder<PelleRixSelectOptionPropertiesV2> {
    public DefaultProvider() {
        super(null);
    }
}
