/*
 * Holds a list of WelbeDexFeature entries, compared by value.
 */
package welbedex

import de.telnevio.apps.android.digitaltwin.entity.welbedex.options.WelbeDexFeature

data class WelbeDexOptions(
    val features: List<WelbeDexFeature>,
)
