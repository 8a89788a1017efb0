package app.ui.installer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Stacks the items from the start and centers the last one in the space left over.
 */
public class SpacedCenterArrangement : Arrangement.Vertical {
    /**
     * Example: totalSize 100 and sizes [20, 30, 10] give positions 0 and 20, then the last item
     * gets (100-50)/2+50-5 = 70. An empty sizes array assigns nothing.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var index = 0
        var offset = 0
        sizes.forEach { size ->
            val i = index++
            if (i == sizes.size - 1) {
                // The last item is centered in the space left after the earlier items, not in the
                // whole container.
                outPositions[i] = (totalSize - offset) / 2 + offset - size / 2
            } else {
                outPositions[i] = offset
                offset += size
            }
        }
    }
}
