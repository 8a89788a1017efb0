package app.navigation.args

import androidx.compose.runtime.snapshots.SnapshotStateMap as e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting

// Mode 0 builds the layout modifier for a configuration item; any other mode
// runs the stored callback and ignores the String argument.
class ConfigurationItemHandler(
    val target: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a ConfigurationSetting; any other value throws a
                // ClassCastException.
                val item = argument as ConfigurationSetting
                return Modifier.onGloballyPositioned(ItemLayoutCallback(target as e_2<String, Int>, item))
            }
            else -> {
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
