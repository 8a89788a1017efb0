/*
 * Immutable holder of one portalSyncEnabled flag with value semantics: equals, hashCode and
 * toString all derive from that flag alone.
 */
package portal;

import strings.BooleanArgHelper;

public final class PortalAccessConfiguration {

    public final boolean portalSyncEnabled;

    public PortalAccessConfiguration(boolean portalSyncEnabled) {
        this.portalSyncEnabled = portalSyncEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PortalAccessConfiguration)) {
            return false;
        } else {
            // Two instances are equal exactly when their flags match, which keeps equality
            // consistent with the flag-based hashCode below.
            if (this.portalSyncEnabled != ((PortalAccessConfiguration) o).portalSyncEnabled) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.portalSyncEnabled);
    }

    @Override
    public String toString() {
        // The flag and the closing ")" are handed to BooleanArgHelper, which finishes the text
        // after the fixed prefix.
        return BooleanArgHelper.build(new StringBuilder("PortalAccessConfiguration(isPortalSyncEnabled="),
                this.portalSyncEnabled, ")");
    }
}
