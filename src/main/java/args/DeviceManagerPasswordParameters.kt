package args

import androidx.fragment.app.Fragment
import app.devicemanager.password.DeviceManagerPasswordFragmentArgs
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The device manager password view model's parameter (from the fragment): the
 * ids of the devices removed from the overview's list (the fragment's argument removeDevicesIds).
 */
class DeviceManagerPasswordParameters(private val fragment: Fragment) : ParametersDefinition {
    override fun invoke(): ParametersHolder =
        parametersOf(DeviceManagerPasswordFragmentArgs.fromBundle(fragment.requireArguments()).removeDevicesIds.toSet())
}
