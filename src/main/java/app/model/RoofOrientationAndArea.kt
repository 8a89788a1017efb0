/*
 * Pairs a roof orientation with an area; equality, hashing and text form use both values.
 */
package app.model

class RoofOrientationAndArea(val orientation: OrientationDetails, val area: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoofOrientationAndArea) return false

        if (orientation != other.orientation) return false
        // compareTo is used instead of ==, so NaN areas match each other and 0.0 differs from
        // -0.0, which agrees with Double.hashCode.
        if (area.compareTo(other.area) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orientation.hashCode()
        result = 31 * result + area.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoofOrientationAndArea(orientation=$orientation, area=$area)"
    }
}
