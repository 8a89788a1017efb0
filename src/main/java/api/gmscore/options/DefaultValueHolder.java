/*
 * Creates a Holder of OptionsProperties, passing null to its constructor.
 */
package api.gmscore.options;

import base.Holder;

public final class DefaultValueHolder extends Holder<OptionsProperties> {
    public DefaultValueHolder() {
        super(null);
    }
}
