/*
 * Immutable pair of an azimuth and a collector slope, equal to another instance exactly when both
 * ints match, with a matching hash and a readable string form.
 */
package app.model;

public final class OrientationDetails {
    public final int azimuth;
    public final int collectorSlope;

    public OrientationDetails(int azimuth, int collectorSlope) {
        this.azimuth = azimuth;
        this.collectorSlope = collectorSlope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationDetails)) {
            return false;
        }
        OrientationDetails orientationDetails = (OrientationDetails) obj;
        if (this.azimuth == orientationDetails.azimuth && this.collectorSlope == orientationDetails.collectorSlope) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 times azimuth plus collectorSlope, so azimuth 180 and slope 30 give
        // 5610.
        return Integer.hashCode(this.collectorSlope) + (Integer.hashCode(this.azimuth) * 31);
    }

    @Override
    public final String toString() {
        return "OrientationDetails(azimuth=" + azimuth + ", collectorSlope=" + collectorSlope + ")";
    }
}
