/*
 * Immutable value pairing a backup reserve percentage with an enabled flag, with equality, hashing
 * and a readable string built from both fields.
 */
package app.energy2;

public final class BackupReserveSettings {
    public final int reservePercent;
    public final boolean enabled;

    public BackupReserveSettings(int backupReserveInPercent, boolean isEnabled) {
        this.reservePercent = backupReserveInPercent;
        this.enabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupReserveSettings)) {
            return false;
        }
        BackupReserveSettings o = (BackupReserveSettings) other;
        // Equal only when both the percentage and the flag match.
        if (this.reservePercent != o.reservePercent) {
            return false;
        }
        return this.enabled == o.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: reservePercent 20 and enabled true give 20 * 31 + Boolean.hashCode(true), that
        // is 620 + 1231 = 1851.
        return Boolean.hashCode(this.enabled) + (Integer.hashCode(this.reservePercent) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WelbeDexBackupReserve(backupReserveInPercent=");
        sb.append(this.reservePercent);
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
