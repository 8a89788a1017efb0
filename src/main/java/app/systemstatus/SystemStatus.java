/*
 * Wraps one BootStatus value and compares, hashes and prints through it.
 */
package app.systemstatus;

import de.telnevio.apps.android.universe.entity.systemstatus.BootStatus;

/**
 * The system status
 *
 */
public final class SystemStatus {
    public final BootStatus bootStatus;

    public SystemStatus(final BootStatus bootStatus) {
        this.bootStatus = bootStatus;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SystemStatus)) return false;
        SystemStatus remote = (SystemStatus) obj;
        // The BootStatus values are compared with ==, so equality means the same reference.
        return bootStatus == remote.bootStatus;
    }

    @Override
    public final int hashCode() {
        // This requires a non-null bootStatus; a null value makes hashCode throw
        // NullPointerException.
        return bootStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "SystemStatus(bootStatus=" + bootStatus + ')';
    }
}
