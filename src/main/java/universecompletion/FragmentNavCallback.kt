package universecompletion

import android.os.Bundle
import androidx.navigation.NavArgs
import de.telnevio.apps.android.network.entity.plant.PlantId

/**
 * The completion screen's arguments (generated-args form): the plant the
 * portal registration registered, none when the registration was skipped.
 */
data class FragmentNavCallback(val plantId: PlantId?) : NavArgs {
    /** The registered plant's id (null: no plant registered). */
    val message: String? get() = plantId?.id

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentNavCallback {
            bundle.classLoader = FragmentNavCallback::class.java.classLoader
            @Suppress("DEPRECATION")
            return FragmentNavCallback(bundle.getSerializable("plantId") as PlantId?)
        }
    }
}
