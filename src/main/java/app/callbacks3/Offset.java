/*
 * Immutable pair of minimum and maximum plant power in kilowatts, compared by value.
 */
package app.callbacks3;

public final class Offset {
    public final double plantPowerMaxKiloWatt;
    public final double plantPowerMinKiloWatt;

    /**
     * The constructor takes min first and max second, the reverse of the field declaration order.
     */
    public Offset(double plantPowerMinKiloWatt, double plantPowerMaxKiloWatt) {
        this.plantPowerMinKiloWatt = plantPowerMinKiloWatt;
        this.plantPowerMaxKiloWatt = plantPowerMaxKiloWatt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(other instanceof Offset)) {
            return false;
        }
        Offset gmsPlantPowerBounds = (Offset) other;
        // Double.compare treats two NaN values as equal and tells 0.0 from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.plantPowerMinKiloWatt, gmsPlantPowerBounds.plantPowerMinKiloWatt) != 0 || Double.compare(this.plantPowerMaxKiloWatt, gmsPlantPowerBounds.plantPowerMaxKiloWatt) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as max + 31 × min over the same two fields that equals compares.
        return Double.hashCode(this.plantPowerMaxKiloWatt) + (Double.hashCode(this.plantPowerMinKiloWatt) * 31);
    }

    @Override
    public final String toString() {
        return "GmsPlantPowerBounds(plantPowerMinKiloWatt=" + this.plantPowerMinKiloWatt + ", plantPowerMaxKiloWatt=" + this.plantPowerMaxKiloWatt + ")";
    }
}
