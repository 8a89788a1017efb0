/*
 * Describes one navigation action and packs its optional plant id into a Bundle under the key
 * "plantId".
 */
package app.systemsize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.telnevio.apps.android.network.entity.plant.PlantId
import java.io.Serializable

/**
 * Navigation action from the system size screen to the completion screen, carrying the optional plant id.
 */
public data class ActionEldeTorSystemSizeFragmentToUniverseCompletionFragment(
    public val plantId: PlantId?,
) : NavDirections {
    override public val actionId: Int =
        de.telnevio.installer.features.device_installation_universe.R.id.actionEldeTorSystemSizeFragmentToUniverseCompletionFragment

    /**
     * The casts below compile only with this suppression. The isAssignableFrom checks make sure
     * each cast runs only when PlantId really implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments.
            val result = Bundle()
            // Parcelable is tried before Serializable. If PlantId implements neither, the Bundle
            // comes back with no plantId key at all. A null plantId is still stored, as a null
            // value under the key.
            if (Parcelable::class.java.isAssignableFrom(PlantId::class.java)) {
                result.putParcelable("plantId", this.plantId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlantId::class.java)) {
                result.putSerializable("plantId", this.plantId as Serializable?)
            }
            return result
        }
}
