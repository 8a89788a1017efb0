/*
 * Immutable triple of electricity, feed-in and self-consumption tariffs, compared with
 * Double.compare and hashed through a shared helper.
 */
package app.model;

import hashing.DoubleHashHelper;

public final class TariffsEntity {
    /**
     * Shared instance with all three tariffs at 0.0, which callers can use as a default without
     * allocating.
     */
    public static final TariffsEntity ZERO = new TariffsEntity(0.0d, 0.0d, 0.0d);
    public final double electricityTariff;
    public final double feedInTariff;
    public final double selfConsumptionTariff;

    public TariffsEntity(double electricityTariff, double feedInTariff, double selfConsumptionTariff) {
        this.electricityTariff = electricityTariff;
        this.feedInTariff = feedInTariff;
        this.selfConsumptionTariff = selfConsumptionTariff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffsEntity)) {
            return false;
        }
        TariffsEntity tariffsEntity = (TariffsEntity) obj;
        // Returns false at the first tariff that differs. Double.compare treats NaN as equal to
        // itself and 0.0 as different from -0.0.
        if (Double.compare(this.electricityTariff, tariffsEntity.electricityTariff) != 0 || Double.compare(this.feedInTariff, tariffsEntity.feedInTariff) != 0 || Double.compare(this.selfConsumptionTariff, tariffsEntity.selfConsumptionTariff) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 times the electricity hash, folds in the feed-in tariff through the
        // helper with multiplier 31, then adds the self-consumption hash last.
        return Double.hashCode(this.selfConsumptionTariff) + DoubleHashHelper.combine(this.feedInTariff, Double.hashCode(this.electricityTariff) * 31, 31);
    }

    @Override
    public final String toString() {
        double electricityTariff = this.electricityTariff;
        double feedInTariff = this.feedInTariff;
        double selfConsumptionTariff = this.selfConsumptionTariff;
        return "TariffsEntity(electricityTariff=" + electricityTariff + ", feedInTariff=" + feedInTariff + ", selfConsumptionTariff=" + selfConsumptionTariff + ")";
    }
}
