package universe

import android.os.Bundle
import androidx.navigation.NavArgs
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/**
 * The start screen's argument of the universe graph (res/xml/nav_universe.xml): the commissioning
 * mode the home menu started the installation with; Commissioning when the key is absent.
 */
data class UniverseInitArgs(
    val commissioningMode: UniverseCommissioningMode = UniverseCommissioningMode.Commissioning,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UniverseInitArgs {
            bundle.classLoader = UniverseInitArgs::class.java.classLoader
            if (!bundle.containsKey("commissioningMode")) return UniverseInitArgs()
            @Suppress("DEPRECATION")
            val mode = bundle.getSerializable("commissioningMode") as UniverseCommissioningMode?
                ?: throw IllegalArgumentException("Argument \"commissioningMode\" is marked as non-null but was passed a null value.")
            return UniverseInitArgs(mode)
        }
    }
}
