/*
 * Immutable value holding peak power and maximum DC input power, with equality, hashing and text
 * all built from both doubles.
 */
package app.model.power;

public final class SystemSizeConfig {

    public final double dcPowerInputMax;
    public final double peakPower;

    /**
     * Takes peakPower first even though dcPowerInputMax is declared first, so swapped arguments
     * compile silently.
     */
    public SystemSizeConfig(double peakPower, double dcPowerInputMax) {
        this.peakPower = peakPower;
        this.dcPowerInputMax = dcPowerInputMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemSizeConfig)) {
            return false;
        }
        SystemSizeConfig systemSizeConfig = (SystemSizeConfig) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
        // Double.hashCode.
        return Double.compare(this.peakPower, systemSizeConfig.peakPower) == 0 && Double.compare(this.dcPowerInputMax, systemSizeConfig.dcPowerInputMax) == 0;
    }

    @Override
    public final int hashCode() {
        // For example, both fields at 0.0 give 0*31+0 = 0.
        return Double.hashCode(this.dcPowerInputMax) + (Double.hashCode(this.peakPower) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemSizeConfig(peakPower=");
        sb.append(this.peakPower);
        sb.append(", dcPowerInputMax=");
        sb.append(this.dcPowerInputMax);
        sb.append(')');
        return sb.toString();
    }
}
