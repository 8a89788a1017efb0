/*
 * Holds a rule set repository in one public final field.
 */
package app.ixrato;

import app.rules.RuleSetRepository;

public final class DalroMexHolder {
    public final RuleSetRepository source;

    public DalroMexHolder(RuleSetRepository source) {
        this.source = source;
    }
}
