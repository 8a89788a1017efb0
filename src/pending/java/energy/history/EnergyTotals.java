/*
 * Immutable value holder for ten energy figures, compared, hashed and printed field by field.
 * Equality and hashing walk every one of the ten doubles. So two instances built from the same
 * numbers behave as the same key in hash-based collections. No arithmetic happens here: the two
 * rate fields are stored as given and are not derived from, or checked against, the energy fields.
 */
package energy.history;

import Q0.w_2;

public final class EnergyTotals {

    public final double pvGeneration;
    public final double directConsumption;
    public final double totalConsumption;
    public final double batteryCharging;
    public final double batteryDischarging;
    public final double gridFeedIn;
    public final double gridConsumption;
    public final double selfConsumption;
    /**
     * autarkyRate and selfConsumptionRate are taken exactly as passed; nothing here computes them
     * or limits their range.
     */
    public final double autarkyRate;
    public final double selfConsumptionRate;

    /**
     * Each argument goes to the field of the same name with no validation, so negative, NaN or
     * infinite values are kept. All ten parameters are doubles, so swapping two positions at a
     * call site still compiles and silently mislabels the values.
     */
    public EnergyTotals(double pvGeneration, double directConsumption,
            double totalConsumption, double batteryCharging, double batteryDischarging,
            double gridFeedIn, double gridConsumption, double selfConsumption,
            double autarkyRate,
            double selfConsumptionRate) {
        this.pvGeneration = pvGeneration;
        this.directConsumption = directConsumption;
        this.totalConsumption = totalConsumption;
        this.batteryCharging = batteryCharging;
        this.batteryDischarging = batteryDischarging;
        this.gridFeedIn = gridFeedIn;
        this.gridConsumption = gridConsumption;
        this.selfConsumption = selfConsumption;
        this.autarkyRate = autarkyRate;
        this.selfConsumptionRate = selfConsumptionRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every object that is not an EnergyTotals; the class is final, so no
        // subclass can make equality asymmetric.
        if (!(obj instanceof EnergyTotals)) {
            return false;
        }
        EnergyTotals energyTotals = (EnergyTotals) obj;
        // Double.compare is used instead of == so NaN equals NaN while 0.0 and -0.0 differ. For
        // example, two totals that differ only in gridFeedIn being 0.0 versus -0.0 are unequal,
        // which matches Double.hashCode giving those two values different hashes.
        return Double.compare(this.pvGeneration, energyTotals.pvGeneration) == 0 && Double.compare(
                this.directConsumption, energyTotals.directConsumption) == 0 && Double.compare(
                this.totalConsumption, energyTotals.totalConsumption) == 0 && Double.compare(
                this.batteryCharging, energyTotals.batteryCharging) == 0 && Double.compare(
                this.batteryDischarging, energyTotals.batteryDischarging) == 0 && Double.compare(
                this.gridFeedIn, energyTotals.gridFeedIn) == 0 && Double.compare(
                this.gridConsumption, energyTotals.gridConsumption) == 0 && Double.compare(
                this.selfConsumption, energyTotals.selfConsumption) == 0 && Double.compare(
                this.autarkyRate, energyTotals.autarkyRate) == 0 && Double.compare(
                this.selfConsumptionRate, energyTotals.selfConsumptionRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from pvGeneration's Double.hashCode times 31 and feeds each later field, in
        // declaration order, through w_2.a with 31 as the second argument, innermost first.
        // selfConsumptionRate's hash is added last. All ten fields take part, so a change to any
        // field can change the result.
        return Double.hashCode(this.selfConsumptionRate) + w_2.a(this.autarkyRate,
                w_2.a(this.selfConsumption,
                        w_2.a(this.gridConsumption, w_2.a(this.gridFeedIn,
                                w_2.a(this.batteryDischarging, w_2.a(
                                        this.batteryCharging,
                                        w_2.a(this.totalConsumption,
                                                w_2.a(this.directConsumption,
                                                        Double.hashCode(
                                                                this.pvGeneration) * 31,
                                                        31), 31), 31), 31), 31), 31),
                        31), 31);
    }

    @Override
    public final String toString() {
        // The output starts with "Total(" rather than the class name, e.g.
        // "Total(pvGeneration=4.2, directConsumption=1.0, ..., selfConsumptionRate=0.8)". Doubles
        // are appended through StringBuilder, so NaN prints as "NaN".
        StringBuilder sb = new StringBuilder(
                "Total(pvGeneration=");
        sb.append(this.pvGeneration);
        sb.append(", directConsumption=");
        sb.append(this.directConsumption);
        sb.append(", totalConsumption=");
        sb.append(this.totalConsumption);
        sb.append(", batteryCharging=");
        sb.append(this.batteryCharging);
        sb.append(", batteryDischarging=");
        sb.append(this.batteryDischarging);
        sb.append(", gridFeedIn=");
        sb.append(this.gridFeedIn);
        sb.append(", gridConsumption=");
        sb.append(this.gridConsumption);
        sb.append(", selfConsumption=");
        sb.append(this.selfConsumption);
        sb.append(", autarkyRate=");
        sb.append(this.autarkyRate);
        sb.append(", selfConsumptionRate=");
        sb.append(this.selfConsumptionRate);
        sb.append(')');
        return sb.toString();
    }
}
