/*
 * Converts dp to packed sp, and packed sp to px, through a font-scale converter, alongside the
 * screen density and font scale.
 */
package units

import fontscale.FontScaleConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {
    // 4294967296L is the packed unit type for Sp
    override fun toSp(dp: Float): Long = DimensionUnits.pack(converter.toSp(dp), 4294967296L)

    override fun toPx(sp: Long): Float {
        // A packed value of any other unit fails here with IllegalStateException.
        check(DimensionUnitType.unitEquals(PackedDimension.unitOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.toPx(PackedDimension.rawValue(sp))
    }
}
