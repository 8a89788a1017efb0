/*
 * Immutable value holding a power factor as an integer percentage, with equality, hashing and text
 * form all derived from that single number.
 */
package gms.reactivepower.data;

public final class TorriLorFactorAbsQModeData {

    public final int powerFactorInPercent;

    public TorriLorFactorAbsQModeData(int powerFactorInPercent) {
        this.powerFactorInPercent = powerFactorInPercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TorriLorFactorAbsQModeData)) return false;

        TorriLorFactorAbsQModeData other = (TorriLorFactorAbsQModeData) obj;

        return this.powerFactorInPercent == other.powerFactorInPercent;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two instances holding, say, 95 compare equal and hash alike.
        return Integer.hashCode(powerFactorInPercent);
    }

    @Override
    public final String toString() {
        return "TorriLorFactorAbsQModeData(powerFactorInPercent=" + powerFactorInPercent + ")";
    }
}
