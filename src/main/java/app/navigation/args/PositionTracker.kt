/*
 * Records each configuration item's vertical position inside its parent in a snapshot map keyed by
 * item title, so Compose code reading the map sees updates.
 */
package app.navigation.args

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import kotlin.math.roundToInt

class PositionTracker(private val positions: SnapshotStateMap<String, Int>, private val configurationItem: ConfigurationSetting): (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Falls back to zero without a parent; y is rounded, e.g. 12.5 becomes 13.
        val layoutPosition = (coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero).y
        // Items sharing a title overwrite one entry.
        positions[configurationItem.title] = layoutPosition.roundToInt()
    }
}
