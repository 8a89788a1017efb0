/*
 * Immutable bundle of inputs for a profitability calculation: consumption details, country,
 * coordinates and a raw list of roof areas. Equality and hashing cover all five fields, and the
 * doubles are compared with Double.compare. The hash and the string form also include a battery
 * flag, which is not a field but a constant true.
 */
package app.model;

import hashing.DoubleHashHelper;

import texthashing.HashHelper;

import java.util.ArrayList;

public final class ProfitabilityCalculationData {
    public final ConsumptionDetails consumptionDetails;
    public final String country;
    public final double longitude;
    public final double latitude;
    public final ArrayList roofAreas;

    public ProfitabilityCalculationData(ConsumptionDetails consumptionDetails, String country, double longitude, double latitude, ArrayList roofAreas) {
        this.consumptionDetails = consumptionDetails;
        this.country = country;
        this.longitude = longitude;
        this.latitude = latitude;
        this.roofAreas = roofAreas;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfitabilityCalculationData)) {
            return false;
        }
        ProfitabilityCalculationData profitabilityCalculationData = (ProfitabilityCalculationData) obj;
        // Double.compare is used instead of == on the coordinates, so NaN counts as equal to NaN
        // and 0.0 as different from -0.0. The roof areas match only if they are equal and in the
        // same order.
        if (this.consumptionDetails.equals(profitabilityCalculationData.consumptionDetails) && this.country.equals(profitabilityCalculationData.country) && Double.compare(this.longitude, profitabilityCalculationData.longitude) == 0 && Double.compare(this.latitude, profitabilityCalculationData.latitude) == 0 && this.roofAreas.equals(profitabilityCalculationData.roofAreas)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order consumptionDetails, country, longitude, latitude, passing
        // 31 to each helper. It then adds the roof areas hash, multiplies the sum by 31 and adds
        // the hash of the constant true, which is 1231.
        return Boolean.hashCode(true) + ((this.roofAreas.hashCode() + DoubleHashHelper.combine(this.latitude, DoubleHashHelper.combine(this.longitude, HashHelper.combine(this.country, this.consumptionDetails.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        ConsumptionDetails consumptionDetails = this.consumptionDetails;
        String country = this.country;
        double longitude = this.longitude;
        double latitude = this.latitude;
        ArrayList roofAreas = this.roofAreas;
        // batteryAvailable is printed as a fixed true, the same constant that hashCode folds in.
        return "ProfitabilityCalculationData(consumptionDetails=" + consumptionDetails + ", country=" + country + ", longitude=" + longitude + ", latitude=" + latitude + ", roofAreas=" + roofAreas + ", batteryAvailable=true)";
    }
}
