/*
 * Immutable pair of a consumption figure and a residents count, compared, hashed and printed field
 * by field.
 */
package app.model;

public final class ConsumptionByResidentEntity {
    public final int consumption;
    public final int residentsCount;

    /**
     * Sets both fields to zero through the two-argument constructor.
     */
    public ConsumptionByResidentEntity() {
        this(0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumptionByResidentEntity)) {
            return false;
        }
        ConsumptionByResidentEntity consumptionByResidentEntity = (ConsumptionByResidentEntity) obj;
        if (this.consumption == consumptionByResidentEntity.consumption && this.residentsCount == consumptionByResidentEntity.residentsCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 times consumption plus
        // residentsCount. For consumption 2 and residentsCount 3 the hash is 65.
        return Integer.hashCode(this.residentsCount) + (Integer.hashCode(this.consumption) * 31);
    }

    @Override
    public final String toString() {
        return "ConsumptionByResidentEntity(consumption=" + consumption + ", residentsCount=" + residentsCount + ")";
    }

    public ConsumptionByResidentEntity(int consumption, int residentsCount) {
        this.consumption = consumption;
        this.residentsCount = residentsCount;
    }
}
