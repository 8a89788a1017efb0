/*
 * Immutable holder for one TalviDorType. Two instances are equal only when they hold the very same
 * backupType object, and the hash and the text form are taken from that field alone.
 */
package app.battery2;

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType;

public final class TalviDorData {
    public final TalviDorType backupType;

    public TalviDorData(TalviDorType backupType) {
        this.backupType = backupType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalviDorData)) {
            return false;
        }
        TalviDorData other = (TalviDorData) obj;
        // Compared with != (identity), so equality needs the same backupType instance, not just an
        // equal one.
        if (this.backupType != other.backupType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.backupType.hashCode();
    }

    @Override
    public String toString() {
        return "TalviDor(backupType=" + this.backupType + ')';
    }
}
