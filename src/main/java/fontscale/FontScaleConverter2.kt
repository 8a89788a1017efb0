package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import kotlin.math.abs
import kotlin.math.sign

/**
 * A [FontScaleConverter] that uses a list of scale value mappings to convert between sp,the
 * scale-independent pixel, and dp, the density-independent pixel.
 */
class FontScaleConverter2 (
    /**
     * A list of Sp values. This list and [toDpValues] jointly define a set of
     * density-independent pixel to scale-independent pixel mappings.
     *
     * Values in this list must be monotonically increasing.
     */
    val fromSpValues: FloatArray,

    /**
     * A list of Dp values. This list and [fromSpValues] jointly define a
     * set of density-independent pixel to scale-independent pixel mappings.
     */
    val toDpValues: FloatArray,
) :
    FontScaleConverter {

    /**
     * Both arrays must be the same non-empty length, because the interpolator indexes them in
     * parallel and reads element 0 and the last element.
     */
    init {
        require(
            !(fromSpValues.size != toDpValues.size ||
                    fromSpValues.size == 0)) { "Array lengths must match and be nonzero" }
    }

    override fun convertDpToSp(value: Float): Float {
        // Converts dp back to sp by searching the dp table, so this direction relies on toDpValues
        // being sorted ascending for the binary search.
        return Interpolator.interpolate(value, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(value: Float): Float {
        // Converts sp to dp. For example, with sp {8, 10} mapped to dp {10, 12}, an input of 9
        // lies halfway and gives 11.
        return Interpolator.interpolate(value, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter2) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Combines the hashes of both arrays, consistent with the content-based equals above.
     */
    override fun hashCode(): Int {
        var result = 31 * fromSpValues.contentHashCode()
        result += toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" +
                fromSpValues.contentToString() +
                ", toDpValues=" +
                toDpValues.contentToString() +
                '}'
    }

    object Interpolator {
        /**
         * Returns value interpolated between the given source and target arrays using Linear
         * spline interpolation.
         *
         * @param value The value to be interpolated.
         * @param sourceValues The array of possible sourceValues. Must be monotonically increasing.
         * @param targetValues The array of possible targetValues. Can be either monotonically
         * increasing or decreasing.
         */
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // Also handle the case of negative values by getting the absolute value. Then, multiply the result
            // by the signum of the input value. This will result in flipping the sign of the result when necessary.
            val valueAbsolute: Float = abs(value)
            val valueSign: Float = sign(value)

            // A non-negative index means an exact match. A miss returns -(insertionPoint) - 1, so
            // startIndex below is the entry just before the value.
            val index: Int = sourceValues.asList().binarySearch(valueAbsolute)
            if (index >= 0) {
                return valueSign * targetValues[index]
            }
            val startIndex: Int = -(index + 1) - 1
            // Beyond the last source value, scale by the ratio of the last mapping.
            if (startIndex >= sourceValues.size - 1) {
                val denominator: Float = sourceValues[sourceValues.size - 1]
                return if (denominator != 0f) {
                    // This branch multiplies by the signed value, not by valueSign *
                    // valueAbsolute, so negative inputs keep their sign here too.
                    targetValues[sourceValues.size - 1] / denominator * value
                } else {
                    0f
                }
            }

            // Below the first source value, the result is interpolated from the origin (0, 0) up
            // to the first pair.
            val (start: Float, stop: Float, min: Float, max: Float) = if (startIndex == -1) {
                Quadruple(0f, sourceValues[0], 0f, targetValues[0])
            } else {
                Quadruple(
                    sourceValues[startIndex],
                    sourceValues[startIndex + 1],
                    targetValues[startIndex],
                    targetValues[startIndex + 1]
                )
            }

            // Equal neighbouring source values would divide by zero, so scalar becomes 0 and the
            // lower target is returned.
            val scalar: Float = (if (start == stop) 0f else (valueAbsolute - start) / (stop - start)).coerceIn(0f, 1f)
            return valueSign * (min + (scalar * (max - min)))
        }
    }

    private data class Quadruple(
        val first: Float,
        val second: Float,
        val third: Float,
        val fourth: Float,
    )
}
