/*
 * Holds two flags for one permission entry, enabled and supported, with value equality, hashing
 * and a text form over both.
 */
package app.portal2;

public final class PortalServicePermissionsItemState {
    /** State of whether permission is on/off */
  public final boolean isEnabled;
  /** State of whether permission is supported or not */
  public final boolean isSupported;

  public PortalServicePermissionsItemState() {
    this(false, false);
  }

  public PortalServicePermissionsItemState(final boolean isEnabled, final boolean isSupported) {
    this.isEnabled = isEnabled;
    this.isSupported = isSupported;
  }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PortalServicePermissionsItemState)) return false;
        PortalServicePermissionsItemState portalService = (PortalServicePermissionsItemState) obj;
        // The flags are compared one at a time, and the first mismatch returns false.
        if (isEnabled != portalService.isEnabled) return false;
        if (isSupported != portalService.isSupported) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at 0 and folds in each flag with multiplier 31. For example, isEnabled
        // true and isSupported false gives 1231 * 31 + 1237 = 39398.
        int hash = 0;
        hash = hash * 31 + Boolean.hashCode(isEnabled);
        hash = hash * 31 + Boolean.hashCode(isSupported);
        return hash;
    }

    @Override
    public String toString() {
      return "PortalServicePermissionsItemState(isEnabled=" + isEnabled + ", isSupported=" + isSupported + ')';
    }
}
