/*
 * Combines three helpers: zza returns N() of the value in p4_2.s, an enabled check for
 * commissioning modes, and a width cap drawn from layout constraints that is packed into new width
 * and height bounds.
 */
package app.support

import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import units.MeasureSpecs
import units.SizeConstraints
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import density.DensityUtils
import kotlin.math.min
import app.compose.style.MeasureModeUtils

class CommissioningUtils : ValueSupplier {
    override fun zza(): Any? {
        return (p4_2.s.get() as o4_2).N()
    }

    companion object {
        // Only the first declared mode counts as disabled.
        @JvmStatic
        fun UniverseCommissioningMode.isEnabled(): Boolean {
            // Any ordinal above 3 throws, so a newly declared mode needs a branch here.
            return when (ordinal) {
                0 -> false
                1, 2, 3 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Limits the width of [contentConstraints] and packs the resulting bounds into new constraints.
         */
        @JvmStatic
        fun resolveConstraints(
            contentConstraints: Long,
            mandatoryContent: Boolean,
            measureMode: Int,
            maxHeight: Float,
        ): Long {
            // The incoming max width is the cap only if the width is bounded and either content is
            // mandatory or the mode equals 2; otherwise the cap is unbounded.
            var max =
                if ((mandatoryContent || MeasureModeUtils.isSameMode(measureMode, 2)) &&
                    SizeConstraints.hasBoundedWidth(contentConstraints)
                ) SizeConstraints.maxWidth(contentConstraints)
                    else Int.MAX_VALUE
            // If min and max width differ, maxHeight in pixels, clamped into that range, becomes
            // the cap; for example min 0, max 500 and 600 px give 500.
            if (SizeConstraints.minWidth(contentConstraints) != max) {
                max = DensityUtils.toIntPx(maxHeight).coerceIn(SizeConstraints.minWidth(contentConstraints), max)
            }
            val maxHeightBound = SizeConstraints.maxHeight(contentConstraints)
            // This is always 0, so the packed minimum width is zero.
            val minWidth = min(0, 262142)
            // A finite cap is limited to 262142, while an unbounded cap stays Int.MAX_VALUE.
            val maxWidth = if (max == Int.MAX_VALUE) Int.MAX_VALUE else min(max, 262142)
            val heightLimit = MeasureSpecs.sizeLimitFor(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
            // The result is the smaller of the limit and the incoming max height, and stays
            // unbounded if that is unbounded.
            val maxHeightLimit = if (maxHeightBound != Int.MAX_VALUE) min(heightLimit, maxHeightBound) else Int.MAX_VALUE
            return MeasureSpecs.pack(minWidth, maxWidth, min(heightLimit, 0), maxHeightLimit)
        }
    }
}
